package com.brivarix.shoppingguide.data.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the last keyword offered from the clipboard and the search history, in SharedPreferences.
 */
public class SearchKeywordCache {

    private static final String PREFS = "search_keyword";
    private static final String KEY_LAST = "last_keyword";
    private static final String KEY_HISTORY = "history";

    /**
     * Returns the last saved keyword, "" when none is saved.
     */
    public static String getLastKeyword(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LAST, "");
    }

    public static void saveLastKeyword(Context context, String keyword) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LAST, keyword).apply();
    }

    /**
     * Returns the searched keywords, the latest first.
     */
    public static List<String> getHistory(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_HISTORY, "[]");
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void saveHistory(Context context, List<String> history) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_HISTORY, new Gson().toJson(history)).apply();
    }
}
