/*
 * Turns a throwable into short log text: its class and message, then at most a given number of
 * stack frames, each prefixed with "at ".
 */
package ctrip.foundation.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Exceptions as text for the logs.
 */
public class ExceptionUtil {

    /** The class and message of the exception; "" for none. */
    public static String describe(Throwable e) {
        if (e == null) {
            return "";
        }
        // A null message shows as "null" after the colon.
        return e.getClass().getName() + ": " + e.getMessage();
    }

    public static String getExceptionInfo(Throwable e) {
        if (e == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // At most five frames are used, joined by line breaks with none at the end.
        for (String line : getStackLines(e, 5)) {
            builder.append(builder.length() > 0 ? "\n" : "").append(line);
        }
        return builder.toString();
    }

    /** The description and at most count stack lines. */
    public static List<String> getStackLines(Throwable e, int count) {
        List<String> lines = new ArrayList<String>();
        if (e == null) {
            return lines;
        }
        lines.add(describe(e));
        StackTraceElement[] stack = e.getStackTrace();
        // Causes are not followed; only this throwable's own frames are listed.
        for (int i = 0; i < stack.length && i < count; i++) {
            lines.add("at " + stack[i].toString());
        }
        return lines;
    }
}
