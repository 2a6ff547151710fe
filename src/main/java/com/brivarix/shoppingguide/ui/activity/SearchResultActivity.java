/*
 * Lists the goods found for a keyword. start puts the keyword into the intent; initParams reads it
 * back and makes a two-column grid manager and two spacing decorations; initViews puts the keyword
 * in the title and attaches the grid and the decorations to the list. initData builds a
 * GoodsListLoader over the list and its state views and runs the first query. A pull to refresh
 * runs the same query again. The ActivityViews getters give the loader the views it drives.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.presenter.fpresenter.GoodsListLoader;
import com.brivarix.shoppingguide.ui.activity.base.BaseActivity;
import com.brivarix.shoppingguide.ui.activity.contract.view.ActivityViews;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.dataoke.shoppingguide.app931985.R;

/**
 * The search results: goods whose title holds the intent's "keyword", in two columns, with the
 * loading, error (reload), empty and pull-to-refresh states of GoodsListLoader.
 */
public class SearchResultActivity extends BaseActivity implements ActivityViews {

    private String keyword;
    private GridLayoutManager layoutManager;
    private SpaceItemDecoration topDecoration;
    private SpaceItemDecoration bottomDecoration;
    private GoodsListLoader loader;

    /**
     * Only the "keyword" extra is set; initParams reads it back from the intent.
     */
    public static void start(Context context, String keyword) {
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected void initParams() {
        keyword = intent.getStringExtra("keyword");
        // Kept in a field so that getLayoutManager returns the very instance the list uses.
        layoutManager = new GridLayoutManager(this, 2);
        // Both decorations are kept in fields, so getTopDecoration and getBottomDecoration return
        // the same instances that initViews adds to the list.
        topDecoration = new SpaceItemDecoration(this, 10006, 8);
        bottomDecoration = new SpaceItemDecoration(this, 10015, 8);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_search_result_title)).setText(keyword);
        // Uses the manager and the decorations made in initParams, so initParams has to run before
        // this.
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().addItemDecoration(topDecoration);
        getRecyclerView().addItemDecoration(bottomDecoration);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setStateViews returns the GoodsListLoader that is stored. It is given the refresh
        // layout, the loading, error and empty views and the reload button, each looked up by its
        // getter.
        loader = new GoodsListLoader(this, getRecyclerView()).setStateViews(getSwipeToLoadLayout(),
                getLoadingLayout(), getErrorLayout(), getReloadButton(), getEmptyLayout());
        // The first load passes mode 0, not LOAD_REFRESH. "r" and "search/goods" are the same
        // route key and a route like those TabPagerActivity sends, followed by "keyword" and the
        // search text.
        loader.load(0, "r", "search/goods", "keyword", keyword);
    }

    @Override
    protected void initListeners() {
        // A refresh repeats the query with LOAD_REFRESH and uses the loader that initData built.
        getSwipeToLoadLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loader.load(GoodsListLoader.LOAD_REFRESH, "r", "search/goods", "keyword", keyword);
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * These view getters call findViewById on every use and keep nothing, so each call gives
     * whatever view the current content holds under that id.
     */
    @Override
    public LinearLayout getLoadingLayout() {
        return (LinearLayout) findViewById(R.id.linear_loading);
    }

    @Override
    public Button getReloadButton() {
        return (Button) findViewById(R.id.btn_error_reload);
    }

    /**
     * The activity itself is what the ActivityViews methods hand out.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return (RecyclerView) findViewById(R.id.swipe_target);
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The intent field that BaseActivity holds, the same one initParams read the keyword from.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public RelativeLayout getErrorLayout() {
        return (RelativeLayout) findViewById(R.id.relative_search_result_error);
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return (LinearLayout) findViewById(R.id.linear_search_result_empty);
    }

    @Override
    public TextView getErrorTextView() {
        return (TextView) findViewById(R.id.tv_error_reminder);
    }

    @Override
    public TextView getReminderTextView() {
        return (TextView) findViewById(R.id.tv_search_result_empty);
    }

    @Override
    public LinearLayout getReloadLayout() {
        return (LinearLayout) findViewById(R.id.linear_error_reload);
    }

    @Override
    public SpaceItemDecoration getTopDecoration() {
        return topDecoration;
    }

    @Override
    public SpaceItemDecoration getBottomDecoration() {
        return bottomDecoration;
    }
}
