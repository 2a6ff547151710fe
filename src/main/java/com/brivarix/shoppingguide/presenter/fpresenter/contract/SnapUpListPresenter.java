package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of one category page of the snap-up ranking (SnapUpListFragment).
 */
public interface SnapUpListPresenter {

    void loadPage(int position);

    void initAdapter();

    void loadData(int code);
}
