/*
 * Exposes the AdvancedWebView of a web page screen, together with its progress bar, title, swipe
 * layout, loading and error layouts and reload button, to whatever drives the page.
 */
package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface WebPageView {

    Activity getActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    TextView getTitleView();

}
