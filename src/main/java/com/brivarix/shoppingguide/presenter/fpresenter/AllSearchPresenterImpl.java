/*
 * Drives a plain search box. loadData wires the keyboard search action and the right-hand icon to
 * read the trimmed text and open SearchResultActivity, while a tapped or clipboard keyword opens
 * the results directly. Unlike DtkSearchPresenterImpl, it keeps no history.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.brivarix.shoppingguide.ui.activity.SearchResultActivity;
import com.brivarix.shoppingguide.ui.fragment.contract.SearchInputView;

/**
 * AllSearchPresenter for AllSearchFragment: the keyword box and the search icon, and the
 * clipboard keyword the user confirmed, open the results.
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {

    private final SearchInputView view;

    public AllSearchPresenterImpl(SearchInputView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        DtkSearchPresenterImpl.bindSearch(view.getSearchEdit(), view.getRightLayout(), new Runnable() {
            @Override
            public void run() {
                searchInput();
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New hot) {
        SearchResultActivity.start(view.getActivity(), hot.getName());
    }

    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New hot) {
        // Putting the keyword in the box first makes the box match the results being opened.
        view.getSearchEdit().setText(hot.getName());
        search(hot);
    }

    private void searchInput() {
        String keyword = view.getSearchEdit().getText().toString().trim();
        // Empty or whitespace-only input opens nothing.
        if (!keyword.isEmpty()) {
            SearchResultActivity.start(view.getActivity(), keyword);
        }
    }
}
