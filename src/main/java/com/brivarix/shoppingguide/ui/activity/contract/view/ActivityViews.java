/*
 * Contract through which a screen hands out its widgets: the loading, error, empty and reload
 * layouts, the recycler view with its grid layout manager and its top and bottom spacing
 * decorations, the host activity and its launching intent. It declares only getters, so code that
 * drives the screen reaches each widget without depending on the concrete activity class.
 */
package com.brivarix.shoppingguide.ui.activity.contract.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;

public interface ActivityViews
{
    LinearLayout getLoadingLayout();

    Button getReloadButton();

    Activity getActivity();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    Intent getLaunchIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getErrorLayout();

    LinearLayout getEmptyLayout();

    TextView getErrorTextView();

    TextView getReminderTextView();

    LinearLayout getReloadLayout();

    SpaceItemDecoration getTopDecoration();

    SpaceItemDecoration getBottomDecoration();
}
