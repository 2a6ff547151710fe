package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.CommonCategoryListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGoodsListView;

/**
 * CommonCategoryListPresenter for CommonCategoryListFragment; the method bodies are still empty.
 */
public class CommonCategoryListPresenterImpl implements CommonCategoryListPresenter {

    private final OrderedGoodsListView view;

    public CommonCategoryListPresenterImpl(OrderedGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int code) {
    }
}
