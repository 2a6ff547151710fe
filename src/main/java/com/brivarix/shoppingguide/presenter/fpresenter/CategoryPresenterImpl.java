package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.GridGoodsListView;

/**
 * CategoryPresenter for CategoryFragment; the method bodies are still empty.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final GridGoodsListView view;

    public CategoryPresenterImpl(GridGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
