/*
 * String helpers for request fields: a city ID with a "0" fallback for a null model or a negative
 * ID, and a pipe-joined device identifier.
 */
package ctrip.business.util;

import android.os.Build;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.NetworkUtil2;

public class BusinessStringUtil {

    public static String cityIDToString(CityModel cityModel) {
        String cityID = "0";
        if (cityModel != null && cityModel.cityID >= 0) {
            cityID = String.valueOf(cityModel.cityID);
        }
        return cityID;
    }

    /**
     * Joins six values with '|': the stored uuid, the stored mac, device model, brand, Android
     * release and network type. A null value appears as the text null.
     */
    public static String getRequestUUID() {
        StringBuffer uuId = new StringBuffer();
        uuId.append(BusinessController.getAttribute(CacheKeyEnum.uuid)).append("|")
                .append(BusinessController.getAttribute(CacheKeyEnum.mac)).append("|")
                .append(Build.MODEL).append("|").append(Build.BRAND).append("|")
                .append(Build.VERSION.RELEASE).append("|")
                .append(NetworkUtil2.getNetworkType());
        return uuId.toString();
    }
}
