/*
 * Stand-in for the analytics SDK com.baidu.mobstat: StatService, which here writes page starts
 * and ends to the app log instead of sending them.
 */
package com.baidu.mobstat;

import android.content.Context;

import com.brivarix.shoppingguide.util.log.LogUtil;

/**
 * Logs the start and end of a named page.
 */
public final class StatService {

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        LogUtil.log("StatService page start: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        LogUtil.log("StatService page end: " + pageName);
    }
}
