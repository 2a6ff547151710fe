package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Contract for a screen whose tabs sit in a FrameLayout over a background, with loading and error
 * views and a retry button.
 */
public interface FrameContainerView {

    Activity getActivity();

    LinearLayout getErrorLayout();

    FrameLayout getTabContainer();

    Button getRetryButton();

    RelativeLayout getTabBackground();

    LinearLayout getLoadingLayout();

}
