package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.PagedListView;

/**
 * DiscountListPresenter for DiscountListFragment; the method bodies are still empty.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final PagedListView view;

    public DiscountListPresenterImpl(PagedListView view) {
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

    @Override
    public void setVisible(boolean visible) {
    }
}
