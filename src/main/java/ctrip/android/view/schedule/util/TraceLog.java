/*
 * Static logging entry points. Each one-argument method passes its message, with the fixed tag
 * "ctrip.android.view", to the matching method that takes a tag. The public level flags all start
 * as true.
 */
package ctrip.android.view.schedule.util;

public class TraceLog {
    // Enable levels.
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean verboseEnabled = true;

    private static String getTag() {
        return "ctrip.android.view";
    }

    public static void logDebug(String message)
    {
        logDebugWithTag(getTag(), message);
    }

    public static void logDebugWithTag(String tag, String message)
    {
    }

    public static void logInfo(String message)
    {
        logInfoWithTag(getTag(), message);
    }

    public static void logInfoWithTag(String tag, String message)
    {
    }
}
