/*
 * Builds a JSON object describing the user and device. It holds account and client IDs from
 * BusinessController's cache, the Wi-Fi MAC, the cached coordinates, the GSM cell ID and area
 * code, a fixed OS label and the telephony device ID. Missing values become empty strings, and the
 * IMEI key is added only when the device ID is non-empty.
 */
package ctrip.business.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtil {
    public static JSONObject getDeviceInfo() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("account", getUnNullString(BusinessController
                    .getAttribute(CacheKeyEnum.user_id)));
            obj.put("clientID", getUnNullString(BusinessController
                    .getAttribute(CacheKeyEnum.client_id)));
            obj.put("port", "");
            obj.put("IP", "");
            obj.put("mac", getUnNullString(getWifiInfo()));
            LocationInfo info = LocationUtil.getCachedCoordinate();
            // Only the cached location is used. With none cached, both coordinates are empty
            // strings.
            obj.put("latitude",
                    info != null ? getUnNullString(info.latitude + "") : "");
            obj.put("longitude",
                    info != null ? getUnNullString(info.longitude + "") : "");
            TelephonyManager tm = (TelephonyManager) BusinessController
                    .getApplication().getSystemService(
                            Context.TELEPHONY_SERVICE);
            int cid = 0, lac = 0;
            String baseStation = "", areaCode = "";
            // Cell ID and area code are filled only on GSM phones that report a cell location.
            // Other phones get empty strings.
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
                if (location != null) {
                    cid = location.getCid();
                    lac = location.getLac();
                    baseStation = cid + "";
                    areaCode = lac + "";
                }
            }
            obj.put("areaCode", areaCode);
            obj.put("baseStation", baseStation);
            obj.put("wifiMac", "");
            obj.put("OS", "安卓");
            String imei = tm.getDeviceId();
            if (!StringUtil.emptyOrNull(imei)) {
                obj.put("IMEI", imei);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private static String getUnNullString(String string) {
        return StringUtil.emptyOrNull(string) ? "" : string;
    }

    /**
     * Returns the current Wi-Fi connection's MAC with the colons removed, leaving 12 hex digits.
     * It is empty when the Wi-Fi service or the MAC is unavailable.
     */
    private static String getWifiInfo() {

        String mac = "";
        WifiManager wifiManager = (WifiManager) BusinessController
                .getApplication().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                mac = info.getMacAddress().replace(":", "");
            }
        }
        return mac;
    }
}
