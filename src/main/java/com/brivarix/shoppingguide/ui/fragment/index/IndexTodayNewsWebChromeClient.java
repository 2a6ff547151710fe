/*
 * Chrome client for the fragment's web view: it keeps a reference to the fragment, passes page
 * titles on to the default handling and ignores loading progress.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 说明：今日推荐_WebChromeClient
 */

class IndexTodayNewsWebChromeClient extends WebChromeClient {
    final IndexTodayNewsFragment fragment;

    IndexTodayNewsWebChromeClient(IndexTodayNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
