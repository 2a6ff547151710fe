package com.brivarix.shoppingguide.util;

/**
 * Builds the page names handed to the statistics services.
 */
public class StatPageUtil {

    /**
     * Returns prefix + "_" + id, e.g. "f_index_category_5".
     */
    public static String getPageName(String prefix, String id) {
        return prefix + "_" + id;
    }
}
