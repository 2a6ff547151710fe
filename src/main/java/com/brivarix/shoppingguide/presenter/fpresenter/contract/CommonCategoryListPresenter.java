package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of a sortable goods grid of one category (CommonCategoryListFragment).
 */
public interface CommonCategoryListPresenter {

    void updatePosition(int position);

    void init();

    void loadData(int code);
}
