package com.brivarix.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the server's time strings.
 */
public class TimeUtil {

    /**
     * Returns the seconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time in GMT+8, or 0 when the
     * text can't be parsed.
     */
    public static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return format.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
