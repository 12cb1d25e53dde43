/*
 * lastClickTime is static and shared by every caller in the process, and the synchronized method
 * orders taps that race each other.
 */
package ctrip.base.core.util;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a tap within {@link #INTERVAL} ms of the last accepted one is fast.
 */
public class ClickUtil {

    public static final long INTERVAL = 500;

    private static long lastClickTime = 0;

    /** True for a tap that follows the last accepted tap too closely; such a tap is not counted. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A value of 0 means no tap has been accepted yet. A fast tap leaves the time unchanged:
        // with taps at 0, 300 and 600 ms, the taps at 0 and 600 are accepted.
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
