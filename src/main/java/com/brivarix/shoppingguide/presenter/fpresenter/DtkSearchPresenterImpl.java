package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.TagSearchView;

/**
 * DtkSearchPresenter for DtkSearchFragment; the method bodies are still empty.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final TagSearchView view;

    public DtkSearchPresenterImpl(TagSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void search(Goods_Search_Hot_New hot) {
    }
}
