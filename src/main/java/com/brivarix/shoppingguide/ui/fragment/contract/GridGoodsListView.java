/*
 * Exposes the views of a grid goods list screen, keyed by a String category id.
 * OrderedGoodsListView declares the same getters plus an order-by view and a loading view.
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

public interface GridGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * A GridLayoutManager here, where SnapUpListView uses a LinearLayoutManager.
     */
    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();
}
