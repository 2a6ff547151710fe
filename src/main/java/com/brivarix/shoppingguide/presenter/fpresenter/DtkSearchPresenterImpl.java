/*
 * Runs the tag search screen. initSearch wires the box: the search action and the icon search the
 * trimmed text, each text change asks for related words, and the clear button empties the stored
 * history. loadData fetches hot and category words into their tag layouts and shows the history
 * from SearchKeywordCache. Every search, whether from the box, a tag or a related word, moves the
 * keyword to the front of the history, saves it and opens SearchResultActivity.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivarix.shoppingguide.data.local.SearchKeywordCache;
import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.brivarix.shoppingguide.ui.activity.SearchResultActivity;
import com.brivarix.shoppingguide.ui.fragment.contract.TagSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * DtkSearchPresenter for DtkSearchFragment: the keyword box, the hot word, category and history
 * tags, and the related words of the typed text; a search goes first into the history and opens
 * the results.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final TagSearchView view;

    public DtkSearchPresenterImpl(TagSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearch() {
        bindSearch(view.getSearchEdit(), view.getSearchLayout(), new Runnable() {
            @Override
            public void run() {
                searchInput();
            }
        });
        view.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request is sent on every change, deletions included; loadRelativeWords drops
                // answers that arrive for old text.
                loadRelativeWords(inputKeyword());
            }
        });
        view.getClearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving an empty list and refreshing hides the history section, because refresh
                // hides it when the list is empty.
                SearchKeywordCache.saveHistory(view.getActivity(), new ArrayList<String>());
                refresh();
            }
        });
    }

    @Override
    public void loadData() {
        loadWords("search/hot", view.getHotTagLayout(), view.getHotLayout());
        loadWords("search/category", view.getCategoryTagLayout(), view.getCategoryLayout());
        // History is read from local storage, so it shows at once while the two word lists are
        // still loading.
        refresh();
    }

    @Override
    public void refresh() {
        List<String> history = SearchKeywordCache.getHistory(view.getActivity());
        view.getHistoryLayout().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        showTags(view.getHistoryTagLayout(), history);
    }

    @Override
    public void search(Goods_Search_Hot_New hot) {
        search(hot.getName());
    }

    private void search(String keyword) {
        List<String> history = SearchKeywordCache.getHistory(view.getActivity());
        // Removing before inserting keeps each keyword only once: for history [a, b, c], a search
        // for b gives [b, a, c], and a new keyword d gives [d, a, b, c]. The list has no size
        // limit here.
        history.remove(keyword);
        history.add(0, keyword);
        SearchKeywordCache.saveHistory(view.getActivity(), history);
        SearchResultActivity.start(view.getActivity(), keyword);
    }

    /**
     * The keyboard's search action and the search icon both run the search.
     */
    static void bindSearch(TextView edit, View icon, final Runnable search) {
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search.run();
                    // Returning true consumes the search action; any other action returns false,
                    // so the keyboard's own handling goes on.
                    return true;
                }
                return false;
            }
        });
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.run();
            }
        });
    }

    private String inputKeyword() {
        return view.getSearchEdit().getText().toString().trim();
    }

    private void searchInput() {
        String keyword = inputKeyword();
        // Empty input after trimming neither searches nor touches the history.
        if (!keyword.isEmpty()) {
            search(keyword);
        }
    }

    // Shows the words of the route as tags; a failed load hides their section.
    private void loadWords(String route, final TagFlowLayout tagLayout, final View section) {
        ApiClient.request(ApiClient.create().getSearchWords(RequestParamUtil.buildParams(view.getActivity(), "r", route)),
                new Action1<List<String>>() {
                    @Override
                    public void call(List<String> words) {
                        showTags(tagLayout, words);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Only a failure hides the section; an empty word list leaves it showing
                        // with no tags.
                        section.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shows the related words of the text over the tags, each searching itself when tapped; empty
     * text, no words or a failed load show the tags. An answer for text since changed is dropped.
     */
    private void loadRelativeWords(final String keyword) {
        // Clearing the text hides the related list at once, without a request.
        if (keyword.isEmpty()) {
            view.getWordRelativeLayout().setVisibility(View.GONE);
            return;
        }
        ApiClient.request(ApiClient.create().getSearchWords(RequestParamUtil.buildParams(view.getActivity(),
                "r", "search/relative", "keyword", keyword)), new Action1<List<String>>() {
            @Override
            public void call(final List<String> words) {
                // The keyword is captured for each request, so comparing it with the current text
                // drops late answers. If the user types sh and then shoe, an answer for sh that
                // arrives after shoe is ignored.
                if (!keyword.equals(inputKeyword())) {
                    return;
                }
                // Each answer gets a new adapter and click listener; the listener holds this
                // answer's words, so each position matches the row shown.
                view.getListView().setAdapter(new ArrayAdapter<>(view.getActivity(), android.R.layout.simple_list_item_1, words));
                view.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                        search(words.get(position));
                    }
                });
                view.getWordRelativeLayout().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, new Action0() {
            @Override
            public void call() {
                // A failure hides the list only if the text is still the one asked for, so it
                // cannot hide words shown for newer text.
                if (keyword.equals(inputKeyword())) {
                    view.getWordRelativeLayout().setVisibility(View.GONE);
                }
            }
        });
    }

    private void showTags(TagFlowLayout tagLayout, final List<String> words) {
        // The click listener holds the same list passed to setTags, so a tapped position maps to
        // the word shown there.
        tagLayout.setTags(words);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                search(words.get(position));
            }
        });
    }
}
