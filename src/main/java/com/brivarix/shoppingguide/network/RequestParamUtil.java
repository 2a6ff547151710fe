package com.brivarix.shoppingguide.network;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of the API: each value travels as URL-safe Base64 of its UTF-8 bytes.
 */
public class RequestParamUtil {

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Copies each value, already encoded by the caller, as a String into the query map.
     */
    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            query.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return query;
    }

    /**
     * The query of a request given as name, value pairs, each value encoded.
     */
    public static Map<String, String> buildParams(Context context, String... params) {
        Map<String, Object> query = new HashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            query.put(params[i], encode(params[i + 1]));
        }
        return buildParams(query, context);
    }
}
