package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of one category page of the discount list (DiscountListFragment).
 */
public interface DiscountListPresenter {

    void setCurrentPosition(int position);

    void initList();

    void loadData(int code);

    void setVisible(boolean visible);
}
