package com.brivarix.shoppingguide.presenter.fpresenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.adapter.GoodsListAdapter;
import com.brivarix.shoppingguide.model.GoodsBean;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.dataoke.shoppingguide.app931985.R;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads goods from one route into a list and switches the list screen's states: the loading
 * layout on a first load, the error layout (whose reload button loads again) on a failure, the
 * empty view on an empty answer (the error layout with the empty text where there is none).
 * Load code 70001 is a pull-to-refresh: it stops the refreshing instead of showing the loading
 * layout. Views handed out as null are skipped. It also drives the float counter (first visible
 * position and total) and its to-top button.
 */
public class GoodsListLoader {

    public static final int LOAD_REFRESH = 70001;

    private final Context context;
    private final RecyclerView list;
    private final GoodsListAdapter adapter;
    private SwipeToLoadLayout swipeLayout;
    private View loadingView;
    private View errorLayout;
    private View emptyView;
    private View floatButton;
    private TextView tvCurrent;
    private TextView tvTotal;
    private View toTop;
    private String[] lastParams;
    private final View.OnClickListener toTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            list.scrollToPosition(0);
            updatePosition(1);
        }
    };

    public GoodsListLoader(Context context, RecyclerView list) {
        this.context = context;
        this.list = list;
        adapter = new GoodsListAdapter(context);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateFirstVisible(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
            }
        });
    }

    public GoodsListAdapter getAdapter() {
        return adapter;
    }

    public GoodsListLoader setStateViews(SwipeToLoadLayout swipeLayout, View loadingView, View errorLayout,
                                         Button reloadButton, View emptyView) {
        this.swipeLayout = swipeLayout;
        this.loadingView = loadingView;
        this.errorLayout = errorLayout;
        this.emptyView = emptyView;
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(0, lastParams);
                }
            });
        }
        return this;
    }

    /**
     * The float group: shown once the list is scrolled past its first item; to-top scrolls back.
     * Null views leave the group to another list.
     */
    public void setFloatViews(View floatButton, TextView tvCurrent, TextView tvTotal, View toTop) {
        this.floatButton = floatButton;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.toTop = toTop;
    }

    /**
     * Position is 1-based: the first visible item. The float group may be shared by several
     * lists, so the list that updates it last takes its to-top button.
     */
    public void updatePosition(int position) {
        if (toTop != null) {
            toTop.setOnClickListener(toTopListener);
        }
        if (tvCurrent != null) {
            tvCurrent.setText(String.valueOf(position));
        }
        if (tvTotal != null) {
            tvTotal.setText(String.valueOf(adapter.getItemCount()));
        }
        setVisible(floatButton, position > 1);
    }

    /**
     * The first visible item as a layout manager gives it, 0-based: from a scroll, and from a page
     * that is shown again.
     */
    public void updateFirstVisible(int firstVisibleItem) {
        updatePosition(firstVisibleItem + 1);
    }

    /**
     * Loads with the route and parameters given as name, value pairs ("r", "goods/nine", ...).
     */
    public void load(final int code, String... params) {
        lastParams = params;
        setVisible(errorLayout, false);
        setVisible(emptyView, false);
        setVisible(loadingView, code != LOAD_REFRESH);
        ApiClient.request(ApiClient.create().getGoodsList(RequestParamUtil.buildParams(context, params)),
                new Action1<List<GoodsBean>>() {
                    @Override
                    public void call(List<GoodsBean> goods) {
                        finish(code);
                        adapter.setData(goods);
                        updatePosition(1);
                        if (goods.isEmpty()) {
                            if (emptyView != null) {
                                setVisible(emptyView, true);
                            } else {
                                showError(R.string.empty_goods);
                            }
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        finish(code);
                        showError(R.string.error_reminder);
                    }
                });
    }

    private void finish(int code) {
        setVisible(loadingView, false);
        if (code == LOAD_REFRESH && swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void showError(int textRes) {
        if (errorLayout != null) {
            ((TextView) errorLayout.findViewById(R.id.tv_error_reminder)).setText(textRes);
            setVisible(errorLayout, true);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
