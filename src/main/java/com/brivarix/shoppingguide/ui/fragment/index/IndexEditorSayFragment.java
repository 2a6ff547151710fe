/*
 * Shows a web page in an AdvancedWebView inside a SwipeToLoadLayout, with an EditorSayPresenter
 * doing the loading. initViews sets the title, sends pull-to-refresh to presenter.refresh, then
 * has the presenter set up the web view and load the page. The presenter reaches the widgets
 * through the WebPageView getters. Visibility changes report page start and end to Baidu's
 * StatService and pause or resume the web view, and onDestroyView destroys it.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.contract.WebPageView;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, WebPageView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Static, set in inflateView and set back to null in onDestroyView; the null checks in
     * onVisible and onInvisible rely on that.
     */
    static AdvancedWebView webView;
    private static LinearLayout tipLayout;
    /**
     * Static, so each new instance's initPresenter replaces the one before.
     */
    private static EditorSayPresenter presenter;
    private static TextView titleView;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (wasVisible) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "小编说");
        }
        // The web view pauses while hidden and resumes in onVisible. It is null until
        // inflateView has run.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");
        // A pull-to-refresh gesture calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The web view is set up before the page is requested.
        presenter.initWebView();
        presenter.loadPage();
    }

    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // swipe_target is the id SwipeToLoadLayout looks for as its scrolling content view.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // The view counts as prepared right after inflation, before initViews runs.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onRefresh() {
        // Reloading is done by the presenter.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // After destroy, the field is set to null so the visibility callbacks no longer touch the
        // destroyed view.
        webView.destroy();
        webView = null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return tipLayout;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
