/*
 * Exposes the views of a grid goods list that has an order-by bar. It declares everything in
 * GridGoodsListView plus getOrderByView and getLoadingView.
 */
package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;

public interface OrderedGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * The category id is a String, as in GridGoodsListView, not the int used by SnapUpListView.
     */
    String getCategoryId();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingView();

    Button getReloadButton();
}
