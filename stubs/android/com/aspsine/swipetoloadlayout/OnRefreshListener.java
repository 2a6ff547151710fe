/*
 * Stand-in for the pull-to-refresh layout library com.aspsine.swipetoloadlayout: the listener that
 * SwipeToLoadLayout calls when the user pulls its content down.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Called by SwipeToLoadLayout when a pull-down asks for fresh data.
 */
public interface OnRefreshListener {

    void onRefresh();
}
