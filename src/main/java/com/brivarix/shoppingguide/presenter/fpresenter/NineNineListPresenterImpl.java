package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGoodsListView;

/**
 * NineNineListPresenter for NineNineListFragment; the method bodies are still empty.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final OrderedGoodsListView view;

    public NineNineListPresenterImpl(OrderedGoodsListView view) {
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
