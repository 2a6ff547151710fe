package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Contract for a screen whose content sits in a FrameLayout, with container, retry, empty and
 * loading views.
 */
public interface FrameContainerView {

    Activity getActivity();

    LinearLayout getContainerLayout();

    FrameLayout getFrameLayout();

    Button getRetryButton();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getLoadingLayout();

}
