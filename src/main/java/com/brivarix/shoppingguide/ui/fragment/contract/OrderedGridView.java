package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Contract for a sorted grid list. It resembles OrderedGoodsListView but adds a top layout and a
 * divider view, and has no loading view.
 */
public interface OrderedGridView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    LinearLayout getTopLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getEmptyListView();

    LinearLayout getBottomLayout();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getDividerView();
}
