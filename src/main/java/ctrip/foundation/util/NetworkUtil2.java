/*
 * Reads connectivity facts from Android system services reached through AppInit.getContext().
 * getActiveNetwork is the shared entry: availability and type both start from the active
 * NetworkInfo. getNetworkTypeName builds on getNetworkType by putting a carrier label in front,
 * and getNetworkInfo builds on that by appending the network's extra info. Every method queries
 * the services again on each call, and nothing is cached.
 */
package ctrip.foundation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ctrip.foundation.AppInit;

/**
 * The device's network: whether one is up, its kind ("WIFI", "2G", "3G", "4G", "None") and its
 * carrier name.
 */
public class NetworkUtil2 {

    /**
     * Returns null when there is no app context, no connectivity service or no active network, and
     * callers take null as "not connected".
     */
    private static NetworkInfo getActiveNetwork() {
        Context context = AppInit.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    public static String getNetworkType() {
        NetworkInfo info = getActiveNetwork();
        if (info == null || !info.isConnected()) {
            return "None";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // A connected network that is not Wi-Fi is classed by its mobile subtype. The listed older
        // subtypes give "2G", LTE gives "4G" and an unknown subtype gives "Unknown". Every other
        // subtype falls to the default, e.g. HSPA gives "3G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "Unknown";
            default:
                return "3G";
        }
    }

    /** The carrier's name before the kind, e.g. "联通3G"; "WIFI" and "None" stand alone. */
    public static String getNetworkTypeName() {
        String type = getNetworkType();
        if ("WIFI".equals(type) || "None".equals(type)) {
            return type;
        }
        Context context = AppInit.getContext();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC+MNC code, which is matched exactly against three
        // fixed lists. A code in none of them leaves the carrier empty, so the result is only the
        // type, e.g. "3G".
        String operator = telephony == null ? null : telephony.getSimOperator();
        String carrier = "";
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                carrier = "移动";
            } else if (operator.equals("46001") || operator.equals("46006")) {
                carrier = "联通";
            } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
                carrier = "电信";
            }
        }
        return carrier + type;
    }

    /** The kind of network and the access point it goes through, e.g. "3G|cmnet". */
    public static String getNetworkInfo() {
        NetworkInfo info = getActiveNetwork();
        // A null NetworkInfo or a null extra info gives an empty tail, so the result still ends
        // with "|", e.g. "None|".
        String extra = info == null || info.getExtraInfo() == null ? "" : info.getExtraInfo();
        return getNetworkTypeName() + "|" + extra;
    }

    /** The Wi-Fi address of the device as a.b.c.d; "" when there is none. */
    public static String getIpAddress() {
        Context context = AppInit.getContext();
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null || wifi.getConnectionInfo() == null) {
            return "";
        }
        int ip = wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /** The device's Android id; "" when there is no context. */
    public static String getDeviceId() {
        Context context = AppInit.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
