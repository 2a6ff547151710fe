/*
 * Shows a tag-based search screen whose bound views are handed through the TagSearchView getters
 * to a DtkSearchPresenter. initViews marks the fragment prepared and calls lazyLoad, which runs
 * the presenter's initSearch and then loadData once per created view, and only while the fragment
 * is visible. hasLoaded is cleared in onDestroyView so a re-created view loads again, and
 * onRestart asks the presenter to refresh. The back button finishes the host activity, and page
 * start and end are reported to StatAgent.
 */
package com.brivarix.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.brivarix.shoppingguide.presenter.fpresenter.DtkSearchPresenterImpl;
import com.brivarix.shoppingguide.ui.fragment.contract.TagSearchView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.CleanableEditText;
import com.brivarix.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        OnItemClickListener, TagSearchView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad, onRestart and setKeyword
     * call it without a null check, so initPresenter must have run first.
     */
    private DtkSearchPresenter presenter;

    private static String tag = DtkSearchFragment.class.getSimpleName();
    /**
     * Set once lazyLoad has run the presenter and cleared in onDestroyView, so loading happens
     * once per created view rather than on each visibility change.
     */
    private boolean hasLoaded = false;

    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Exposes the host activity's intent through the view contract.
     */
    @Override
    public Intent getIntent() {
        return activity.getIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click after unbind has cleared the edit box. The edit
                // box goes to KeyboardUtils before the host activity finishes.
                if (edtSearchKeyword != null) {
                    KeyboardUtils.switchSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // The flag is set before lazyLoad, so a fragment that is already visible loads at once.
        isPrepared = true;
        lazyLoad();
    }

    // Loads once for each view, when the fragment is visible and its view exists.
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared || hasLoaded) {
            return;
        }
        // hasLoaded is set only after both calls return, so if either throws, a later call tries
        // again. Example: initViews calls lazyLoad while isVisibleToUser is false, so it returns
        // and hasLoaded stays false. The first call with both flags true runs initSearch and
        // loadData and sets hasLoaded; later calls return at once until onDestroyView clears it.
        presenter.initSearch();
        presenter.loadData();
        hasLoaded = true;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Unlike lazyLoad, this reaches the presenter on every restart, with no visibility or
        // loaded check.
        presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when the page was shown, pairing it with onPageStart in
        // onVisible.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated view. onDestroyView undoes this, and after that
        // the getters below return null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(tag);
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding so the next created view's lazyLoad loads into the new views
        // instead of returning early.
        hasLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CleanableEditText getSearchEdit() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordView() {
        return tvSearchKeyword;
    }

    public String getKeyword() {
        // Returns the trimmed edit text, or an empty string once the views are unbound.
        String result = "";
        if (edtSearchKeyword != null) {
            result += edtSearchKeyword.getText().toString();
        }
        return result.trim();
    }

    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored. Otherwise the keyword fills both the edit box and
        // the text view, the cursor moves to its end and the presenter searches it. The views are
        // used unchecked, so this must run between bind and unbind.
        if (keyword != null && !keyword.equals("")) {
            if (keyword.length() > 0) {
                Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
                hot.setAct(1);
                hot.setName(keyword);
                hot.setDescribe(keyword);

                edtSearchKeyword.setText(keyword);
                tvSearchKeyword.setText(keyword);
                edtSearchKeyword.setSelection(keyword.length());
                presenter.search(hot);
            }
        }
    }

    /**
     * This and the getters after it give the view contract the bound layouts, list and tag flows;
     * each returns null after onDestroyView.
     */
    @Override
    public LinearLayout getSearchLayout() {
        return linearRightIconSearch;
    }

    @Override
    public RelativeLayout getWordRelativeLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListView() {
        return list_relative_search_word;
    }

    @Override
    public LinearLayout getHotLayout() {
        return linearHotList;
    }

    @Override
    public TagFlowLayout getHotTagLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public LinearLayout getCategoryLayout() {
        return linearCategoryList;
    }

    @Override
    public TagFlowLayout getCategoryTagLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public LinearLayout getHistoryLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHistoryTagLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearLayout() {
        return linearClearHistory;
    }
}
