/*
 * Tells whether a destination city is domestic; the method returns false for every input, null
 * included.
 */
package ctrip.viewcache.util;

import ctrip.business.viewmodel.CityModel;

/**
 * Destination 相关接口
 *
 */
public class DestinationUtil {

    /**
     * 是否为国内
     */
    public static Boolean isDomesticByDestCityModel(CityModel destCityModel) {
        return false;
    }
}
