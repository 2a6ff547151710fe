/*
 * Exposes the views of a linear list screen keyed by a TabItem. It matches SnapUpListView and
 * RushBuyListView getter for getter, except that getTabItem stands where they put the category id
 * or the round bean.
 */
package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;

public interface TabListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    TabItem getTabItem();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * A LinearLayoutManager, so callers can ask for findFirstVisibleItemPosition as
     * SnapUpListFragment does.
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
