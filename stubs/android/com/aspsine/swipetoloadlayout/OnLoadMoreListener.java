/*
 * Stand-in for the pull-to-refresh layout library com.aspsine.swipetoloadlayout: the listener type
 * for loading the next page of a list.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Implemented by screens that load the next page of a list.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
