/*
 * Describes, through getters only, a grid list screen with an order-by view, so a caller can reach
 * every view it drives without knowing the concrete class. The members are declared in a different
 * order from OrderedGoodsListView, which has no effect on an interface.
 */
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
 * Contract for a sorted grid list. It resembles OrderedGoodsListView but adds a divider view.
 */
public interface OrderedGridView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLoadingView();

    LinearLayout getErrorReloadLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    /**
     * Typed as a plain View, so callers get only the base View API unless they cast.
     */
    View getDividerView();
}
