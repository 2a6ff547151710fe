package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the goods list of one rush-buy round (IndexDdqListFragment).
 */
public interface RushBuyListPresenter {

    void setCurrentPosition(int position);

    void initList();

    void loadData(int code);
}
