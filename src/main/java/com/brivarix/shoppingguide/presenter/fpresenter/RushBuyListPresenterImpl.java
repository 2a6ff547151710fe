package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.RushBuyListView;

/**
 * RushBuyListPresenter for IndexDdqListFragment; the method bodies are still empty.
 */
public class RushBuyListPresenterImpl implements RushBuyListPresenter {

    private final RushBuyListView view;

    public RushBuyListPresenterImpl(RushBuyListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void initList() {
    }

    @Override
    public void loadData(int code) {
    }
}
