package com.brivarix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment: fixes the setup order (presenter, then root view, bound views and
 * initViews) and turns visibility changes, from a pager's hint or a show/hide, into lazyLoad and
 * the page's start (onVisible) and end (onInvisible), which pair with resume and pause.
 * Visibility can come before the views exist, so each lazyLoad checks isPrepared.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    /**
     * True from onVisible until the following onInvisible, so a page end pairs with a page start.
     */
    protected boolean wasVisible;
    protected Lifecycle lifecycle;

    /**
     * Inflates the layout into rootView.
     */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * Called by the host screen when it comes back to the front.
     */
    public void onRestart() {
    }

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle = getLifecycle();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            pageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wasVisible) {
            pageEnd();
        }
    }

    /**
     * A page shows while it is visible and resumed: a pager tells its pages before they are
     * attached, so a page that is not resumed yet starts in onResume.
     */
    private void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            if (isResumed()) {
                pageStart();
            }
            lazyLoad();
        } else if (wasVisible) {
            pageEnd();
        }
    }

    private void pageStart() {
        wasVisible = true;
        onVisible();
    }

    private void pageEnd() {
        onInvisible();
        wasVisible = false;
    }
}
