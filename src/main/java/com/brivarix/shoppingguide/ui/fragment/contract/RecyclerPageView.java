/*
 * Exposes the recycler, swipe layout, float-button views and divider view of a grid page, plus a
 * refresh() command that asks the view to act. Unlike GridGoodsListView and its relatives, it has
 * no category id, loading view or reload button.
 */
package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageView {

    Activity getHostActivity();

    /**
     * A plain RecyclerView rather than the BetterRecyclerView of the other list contracts.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getDividerView();

    LinearLayout getErrorReloadLayout();

    void refresh();

    GridLayoutManager getLayoutManager();
}
