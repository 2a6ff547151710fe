/*
 * Binds a WebPageView's web view to the editor page. initWebView installs the progress, title and
 * error callbacks and wires the reload button to loadPage, so it should run before the first
 * loadPage. loadPage hides the error layout and requests the page, and refresh reloads whatever
 * the web view last loaded.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.WebPageView;

/**
 * EditorSayPresenter for IndexEditorSayFragment: loads the editor page of the API into the web
 * view, shows its progress and title, and the error layout (reload button) when a load fails.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final WebPageView view;

    public EditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar stays visible while progress is below 100 and is hidden at 100: 60 shows
                // it, and 100 hides it.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // The view may hand out no title view (null), and then the title is dropped.
                if (view.getTitleView() != null) {
                    view.getTitleView().setText(title);
                }
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // This only reveals the error layout; loadPage is what hides it again.
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    @Override
    public void loadPage() {
        // Hidden first so that a reload which succeeds does not leave the earlier error showing; a
        // new failure shows it again through onReceivedError.
        view.getErrorLayout().setVisibility(View.GONE);
        // A JVM system property api.base, when set, replaces ApiClient.BASE_URL as the base, and
        // the route is appended as the r query parameter after RequestParamUtil.encode.
        view.getWebView().loadUrl(System.getProperty("api.base", ApiClient.BASE_URL) + "api.php?r="
                + RequestParamUtil.encode("editor/page"));
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
        // The swipe indicator stops right away, without waiting for the reload to finish.
        view.getSwipeLayout().setRefreshing(false);
    }
}
