/*
 * Sends every logging name to CtripActionLogUtil.logCode. trackClick, logClick, trace and log with
 * a code all end in track(code). The description overloads wrap their text in a one-entry map. The
 * TraceCode overloads log the code part of the enum name.
 */
package ctrip.android.view.destination.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * The guide's click and trace logging: every name the screens call hands the code (and its
 * description or values) on to the app's action log.
 */
public class ClickTracker {

    public static void track(String code) {
        CtripActionLogUtil.logCode(code);
    }

    /** A code with the readable path of the action, e.g. "目的地|游记|加图片|取消". */
    public static void track(String code, String description) {
        // A new map is made on each call and holds only the "description" entry, which the action
        // log gets as the values of this code.
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("description", description);
        CtripActionLogUtil.logCode(code, values);
    }

    public static void track(TraceCode traceCode) {
        // Logs the part after the underscore, so a constant is logged under its bare code, not its
        // full enum name.
        track(traceCode.getCode());
    }

    public static void trackEvent(String code, String description) {
        track(code, description);
    }

    public static void trackClick(String code) {
        track(code);
    }

    public static void logClick(String code) {
        track(code);
    }

    public static void log(String code) {
        track(code);
    }

    public static void log(String code, Map<String, ?> values) {
        CtripActionLogUtil.logCode(code, values);
    }

    public static void trace(String code) {
        track(code);
    }

    public static void trace(TraceCode traceCode) {
        track(traceCode);
    }
}
