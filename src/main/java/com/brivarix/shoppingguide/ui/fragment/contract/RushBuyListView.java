/*
 * Exposes the views of a linear goods list screen. It declares the same getters as SnapUpListView,
 * except that getRoundBean, which returns a RushBuyRoundBean, takes the place of the int category
 * id.
 */
package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;

public interface RushBuyListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * A linear layout manager, matching SnapUpListView and TabListView rather than the grid
     * contracts.
     */
    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingView();

    Button getReloadButton();
}
