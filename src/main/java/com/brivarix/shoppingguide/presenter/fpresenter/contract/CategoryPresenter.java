package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the goods grid of one category (CategoryFragment).
 */
public interface CategoryPresenter {

    void updatePosition(int position);

    void loadData();
}
