package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of one category page of today's list (IndexTodayCategoryFragment).
 */
public interface TodayCategoryPresenter {

    void updatePosition(int position);

    void setupList();

    void setupOrderView();

    void loadGoodsList(int code);
}
