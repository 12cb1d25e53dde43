/*
 * Turns counts into short display texts, either capped at 999+ or written in units of ten
 * thousand.
 */
package ctrip.android.view.destination.travels;

/**
 * 游记浏览、喜欢、评论数的显示文字
 */
public class ReplyCountFormatter {

    /**
     * 超过999显示"999+"
     */
    public static String format(int count) {
        return count > 999 ? "999+" : String.valueOf(count);
    }

    public static String formatCount(int count) {
        return format(count);
    }

    /**
     * 一万以上以"万"为单位，保留一位小数，如12345显示"1.2万"
     */
    public static String formatCountText(int count) {
        if (count >= 10000) {
            // One decimal, rounded: 10000 gives 1.0万 and 99999 gives 10.0万.
            return String.format("%.1f万", count / 10000f);
        }
        return String.valueOf(count);
    }
}
