/*
 * Static helpers: the screen width and height come from the app context's display metrics, with a
 * fallback to the system resources when no context is set yet. Two volatile flags carry the
 * locating and city-loading state between screens.
 */
package ctrip.base.logical.component;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import ctrip.foundation.AppInit;

/**
 * The screen's size in pixels, and the state of the travel guide's locating and city loading
 * that its screens share.
 */
public class ScreenUtil {

    /**
     * Starts true, so nothing counts as pending before the first location request; volatile makes
     * a write on one thread visible to reads on another.
     */
    private static volatile boolean locationRequestDone = true;

    /**
     * Starts false: no load is in progress until a caller sets it.
     */
    private static volatile boolean loadingDestinationCity = false;

    private static DisplayMetrics getDisplayMetrics() {
        if (AppInit.getContext() != null) {
            return AppInit.getContext().getResources().getDisplayMetrics();
        }
        // Resources.getSystem() needs no context, so the sizes can be read before AppInit has one.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /** False while a located city is being asked of the server, true once it has answered. */
    public static void setLocationRequestDone(boolean done) {
        locationRequestDone = done;
    }

    public static boolean isLocationRequestDone() {
        return locationRequestDone;
    }

    /** True while the travel guide's city list is being loaded. */
    public static void setLoadingDestinationCity(boolean loading) {
        loadingDestinationCity = loading;
    }

    public static boolean isLoadingDestinationCity() {
        return loadingDestinationCity;
    }
}
