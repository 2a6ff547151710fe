package com.brivarix.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's one debug log call: every message goes to logcat under one fixed tag.
 */
public class LogUtil {

    private static final String TAG = "shoppingguide";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
