/*
 * Reports whether a tap came less than 500 ms after the one before it, either across the app
 * through a static timestamp or for one view through each instance.
 */
package ctrip.android.view.schedule.util;

/**
 * @功能: 防抖动处理
 */
public class ClickThrottle {

    private long lastTapTime = 0;

    private ClickThrottle() {
    }

    private static long lastGlobalTapTime = 0;

    public static ClickThrottle create() {
        return new ClickThrottle();
    }

    /**
     * 全局判断用户是否快速点击
     */
    public static boolean isRapidGlobalTap() {
        long lastTime = lastGlobalTapTime;
        lastGlobalTapTime = System.currentTimeMillis();
        long delta = lastGlobalTapTime - lastTime;
        // Each call stores the current time, even when the tap counts as rapid. Taps at 1000 and
        // 1300 ms give 300, which is rapid. The first call compares against 0 and returns false,
        // and a delta of 0 also returns false.
        return 0 < delta && delta < 500;
    }

    /**
     * 单独判断某一个View是否快速点击
     */
    public boolean isRapidTap() {
        long lastTime = lastTapTime;
        lastTapTime = System.currentTimeMillis();
        long delta = lastTapTime - lastTime;
        return 0 < delta && delta < 500;
    }
}
