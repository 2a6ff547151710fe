/*
 * Declares the calls the all-search view makes: load its data, and search with a
 * Goods_Search_Hot_New entry, plain or taken from the clipboard.
 */
package com.brivarix.shoppingguide.presenter.fpresenter.contract;

import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Presenter of the all-search page (AllSearchFragment).
 */
public interface AllSearchPresenter {

    void loadData();

    void search(Goods_Search_Hot_New hot);

    void searchClipboardKeyword(Goods_Search_Hot_New hot);
}
