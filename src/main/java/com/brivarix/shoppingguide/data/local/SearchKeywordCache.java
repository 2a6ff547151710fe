package com.brivarix.shoppingguide.data.local;

import android.content.Context;

/**
 * Keeps the last keyword offered from the clipboard, in SharedPreferences.
 */
public class SearchKeywordCache {

    private static final String PREFS = "search_keyword";
    private static final String KEY_LAST = "last_keyword";

    /**
     * Returns the last saved keyword, "" when none is saved.
     */
    public static String getLastKeyword(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LAST, "");
    }

    public static void saveLastKeyword(Context context, String keyword) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LAST, keyword).apply();
    }
}
