package com.brivarix.shoppingguide.config.prefs;

import android.content.Context;

/**
 * App settings kept in SharedPreferences: the classify id of a pushed page.
 */
public class ConfigStore {

    private static final String PREFS = "config";
    private static final String KEY_PUSH_CLASSIFY_ID = "push_classify_id";

    /**
     * Returns the stored classify id, "-1" when none is stored.
     */
    public static String getPushClassifyId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_PUSH_CLASSIFY_ID, "-1");
    }

    public static void setPushClassifyId(Context context, String id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PUSH_CLASSIFY_ID, id).apply();
    }
}
