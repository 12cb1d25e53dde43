/*
 * Formats the current local time as text, to the millisecond.
 */
package com.ctrip.ubt.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockUtil {

    private ClockUtil() {
    }

    /**
     * The local wall-clock time as text, e.g. "2015-06-01 12:30:45.120".
     */
    public static String getCurrentClock() {
        // A new format for each call means callers never share a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return format.format(new Date());
    }
}
