/*
 * Sleeps the calling thread and catches InterruptedException with a debug log, so callers need no
 * try block.
 */
package com.ctrip.ubt.mobile.util;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Sleeps for the given time; an interrupt ends the sleep early instead of throwing.
     */
    public static void safeSleep(long millis) {
        // Zero or negative millis return at once; Thread.sleep would reject a negative value.
        if (millis <= 0) {
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            LogCatUtil.d("UBTMobileAgent-TimeUtil", "sleep interrupted");
        }
    }
}
