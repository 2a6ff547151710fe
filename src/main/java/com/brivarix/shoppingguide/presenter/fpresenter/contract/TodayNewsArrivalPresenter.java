package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the new-arrival page of today's list (IndexTodayNewsArrivalFragment).
 */
public interface TodayNewsArrivalPresenter {

    void updatePosition(int position);

    void setupList();

    void loadNewsArrival();
}
