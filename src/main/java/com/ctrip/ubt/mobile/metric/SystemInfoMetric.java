/*
 * Gathers descriptive strings about the app, the OS build, the device and the time zone into maps
 * keyed by the public constants, and getSystemInfo merges them into one fresh map per call.
 * Package and time-zone data are read anew on every call. Build and device data are computed on
 * first use and then cached in static volatile fields. Every method is static and takes a Context
 * to reach Android services.
 */
package com.ctrip.ubt.mobile.metric;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class SystemInfoMetric {
    public static final String SCREEN_SIZE = "screen_size";
    public static final String MAC = "mac";
    public static final String SYSTEM_NAME = "system_name";
    public static final String SYSTEM_VERSION = "system_version";
    public static final String MODEL = "model";
    public static final String MANUFACTURER = "manufacturer";
    public static final String SDK_VERSION = "sdk_version";
    public static final String APP_VERSION_NAME = "app_version";
    public static final String APP_VERSION_CODE = "app_version_code";
    public static final String APP_PACKAGE_NAME = "app_package_name";
    public static final String CPU = "cpu";
    public static final String TIME_ZONE = "time_zone";

    /**
     * Lazily filled caches. Each is set to a fully built map in one write, and volatile makes that
     * map visible to other threads. Two threads racing on the first call may both build a map, and
     * the last write wins.
     */
    private static volatile Map<String, String> builderInfo = null;
    private static volatile Map<String, String> deviceInfo = null;

    private SystemInfoMetric() {

    }

    public static Map<String, String> getAppInfo(Context context) {
        Map<String, String> appInfo = new HashMap<String, String>();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // A missing versionName is stored as the four-letter string "null"; a versionCode
                // of 42 becomes "42".
                String appVersion = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String appVCode = packageInfo.versionCode + "";
                appInfo.put(APP_PACKAGE_NAME, packageInfo.packageName);
                appInfo.put(APP_VERSION_NAME, appVersion);
                appInfo.put(APP_VERSION_CODE, appVCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed package lookup the trace is printed and the map is returned empty.
            e.printStackTrace();
        }

        return appInfo;
    }

    public static Map<String, String> getBuilderInfo(Context context) {
        if (null == builderInfo) {
            // Filled in a local map and published only when complete, so readers of the static
            // field never see a half-filled map.
            Map<String, String> builderInfo = new HashMap<String, String>();
            builderInfo.put(SYSTEM_NAME, "Android OS");
            builderInfo.put(SYSTEM_VERSION, Build.VERSION.RELEASE);
            builderInfo.put(SDK_VERSION, Build.VERSION.SDK_INT + "");
            builderInfo.put(MODEL, Build.MODEL);
            builderInfo.put(MANUFACTURER, Build.MANUFACTURER);
            builderInfo.put(CPU, Build.CPU_ABI);

            SystemInfoMetric.builderInfo = builderInfo;
        }

        // Callers receive the cached map itself, which is shared with every later caller.
        return SystemInfoMetric.builderInfo;
    }

    public static Map<String, String> getDeviceInfo(Context context) {
        if (null == deviceInfo) {
            Map<String, String> deviceInfo = new HashMap<String, String>();
            DisplayMetrics dm = getDisplayMetrics(context);
            StringBuilder sbb = new StringBuilder();
            // Width comes first, so a 1080 by 1920 pixel display gives "1080*1920". The value is
            // measured on the first call only and is not refreshed afterwards.
            sbb.append(dm.widthPixels).append("*").append(dm.heightPixels);

            deviceInfo.put(SCREEN_SIZE, new String(sbb.toString()));
            deviceInfo.put(MAC, getMacAddress(context));

            SystemInfoMetric.deviceInfo = deviceInfo;
        }

        return SystemInfoMetric.deviceInfo;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiService = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiService.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    public static Map<String, String> getSystemInfo(Context context) {
        Map<String, String> systemInfo = new HashMap<String, String>();

        TimeZone timeZone = TimeZone.getDefault();
        // Long display name of the default time zone, in the default locale.
        systemInfo.put(TIME_ZONE, timeZone.getDisplayName());

        // The four sources use distinct keys, so the order of the putAll calls does not cause
        // overwrites.
        systemInfo.putAll(getAppInfo(context));
        systemInfo.putAll(getBuilderInfo(context));
        systemInfo.putAll(getDeviceInfo(context));

        return systemInfo;
    }

}
