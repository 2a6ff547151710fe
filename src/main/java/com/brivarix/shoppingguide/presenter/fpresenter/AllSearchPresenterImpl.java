package com.brivarix.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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
        view.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                    return true;
                }
                return false;
            }
        });
        view.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        view.getSearchEdit().setText(hot.getName());
        search(hot);
    }

    private void searchInput() {
        String keyword = view.getSearchEdit().getText().toString().trim();
        if (!keyword.isEmpty()) {
            SearchResultActivity.start(view.getActivity(), keyword);
        }
    }
}
