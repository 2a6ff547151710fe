package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of one category page of the nine-nine list (NineNineListFragment).
 */
public interface NineNineListPresenter {

    void setCurrentPosition(int position);

    void init();

    void loadData(int code);
}
