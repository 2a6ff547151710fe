/*
 * SnapUpListFragment implements this contract and passes it to SnapUpListPresenterImpl in
 * initPresenter. It gives the presenter the list with its layout manager and swipe layout, the
 * empty, loading and error views, and the float-button views.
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

public interface SnapUpListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * An int here; SnapUpListFragment returns -1 until it has read the cid argument.
     */
    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    /**
     * In SnapUpListFragment, this getter and the four after it read from the host
     * SnapUpNewActivity, not from the fragment's own layout.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingView();

    Button getReloadButton();
}
