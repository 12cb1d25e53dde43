/*
 * Two static queries of device state that never throw: the freshest cached location among the GPS
 * and network providers, and whether this app's process has left the foreground. Each catches
 * Throwable, logs its message through LogCatUtil and falls back to null or false.
 */
package com.ctrip.ubt.mobile.util;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class SystemUtil {

    private static final String LOG_TAG = "UBTMobileAgent-SystemUtil";

    private SystemUtil() {
    }

    /**
     * The newest last-known fix of the GPS and network providers, or null when there is none or
     * the app may not read it.
     */
    public static Location getGPSLocation(Context context) {
        if (context == null) {
            return null;
        }
        Location result = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the larger timestamp. For example, GPS at time 1000 and
                // network at time 2000 leaves the network fix. On equal times the GPS fix stays,
                // because the test is strictly greater.
                if (location != null && (result == null || location.getTime() > result.getTime())) {
                    result = location;
                }
            }
        } catch (Throwable e) {
            // A failure, such as a missing location permission, ends the loop, but a fix found
            // before it is still returned.
            LogCatUtil.e(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * True when this app's process is no longer the one in the foreground.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The first entry that matches by pid or by package name decides. Any importance
                // other than foreground, visible included, counts as background.
                if (process.pid == pid || context.getPackageName().equals(process.processName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage());
        }
        // Both a missing match and an exception answer false, so an unknown state counts as
        // foreground.
        return false;
    }
}
