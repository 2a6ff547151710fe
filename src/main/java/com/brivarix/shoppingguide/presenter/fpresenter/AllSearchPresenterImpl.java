package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.SearchInputView;

/**
 * AllSearchPresenter for AllSearchFragment; the method bodies are still empty.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final SearchInputView view;

    public AllSearchPresenterImpl(SearchInputView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void search(Goods_Search_Hot_New hot) {
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New hot) {
    }
}
