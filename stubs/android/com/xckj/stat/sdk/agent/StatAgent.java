/*
 * Stand-in for the analytics SDK com.xckj.stat.sdk: StatAgent, which here writes page starts and
 * ends and events to the app log instead of sending them.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;

import com.brivarix.shoppingguide.util.log.LogUtil;

/**
 * Logs page starts and ends (onPageEnd ends the page last started) and events.
 */
public final class StatAgent {

    private static String currentPage;

    private StatAgent() {
    }

    public static void onPageStart(String pageName) {
        currentPage = pageName;
        LogUtil.log("StatAgent page start: " + pageName);
    }

    public static void onPageEnd() {
        LogUtil.log("StatAgent page end: " + currentPage);
        currentPage = null;
    }

    public static void onEvent(Context context, String eventId, String label) {
        LogUtil.log("StatAgent event: " + eventId + " " + label);
    }
}
