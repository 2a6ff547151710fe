package com.brivarix.shoppingguide.ui.fragment.base;

/**
 * A page inside another fragment's pager: the parent tells it when its data is to be refreshed
 * or extended.
 */
public abstract class BaseChildFragment extends BaseFragment {

    public void onPrepared() {
    }

    public void onDataRefresh() {
    }

    public void onLoadMore() {
    }
}
