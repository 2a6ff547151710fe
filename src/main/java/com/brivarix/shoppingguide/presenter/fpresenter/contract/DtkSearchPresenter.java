package com.brivarix.shoppingguide.presenter.fpresenter.contract;

import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Presenter of the tag search page (DtkSearchFragment).
 */
public interface DtkSearchPresenter {

    void initSearch();

    void loadData();

    void refresh();

    void search(Goods_Search_Hot_New hot);
}
