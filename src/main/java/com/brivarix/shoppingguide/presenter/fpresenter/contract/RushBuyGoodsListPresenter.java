package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the goods list of one every-day rush tab (RushBuyGoodsListFragment).
 */
public interface RushBuyGoodsListPresenter {

    void setCurrentPosition(int position);

    void init();

    void loadData(int code);
}
