package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Contract for a paged linear list with a String category id. It adds getBanner and has no
 * texts of the float counter.
 */
public interface PagedListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getBanner();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingView();

    LinearLayout getLinearFloatBtnToTop();

    Button getReloadButton();
}
