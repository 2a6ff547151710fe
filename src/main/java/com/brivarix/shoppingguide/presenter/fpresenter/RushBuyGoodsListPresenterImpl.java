package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.RushBuyGoodsListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.TabListView;

/**
 * RushBuyGoodsListPresenter for RushBuyGoodsListFragment; the method bodies are still empty.
 */
public class RushBuyGoodsListPresenterImpl implements RushBuyGoodsListPresenter {

    private final TabListView view;

    public RushBuyGoodsListPresenterImpl(TabListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}
