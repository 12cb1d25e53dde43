/*
 * A lazily created single instance that loads the flight city map from FlightDBUtils once and
 * answers lookups by code. Each string lookup returns an empty string when the map or the entry
 * for that code is missing. getCityModelByCode returns null in that case. reset drops the
 * instance, so the next getInstance call reloads the map.
 */
package ctrip.business.util;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;

import java.util.HashMap;

public class AirPortInfoUtil {

    private static AirPortInfoUtil airPortInfoUtil = null;

    public HashMap<String, CityModel> hashMap;

    private AirPortInfoUtil() {
        hashMap = FlightDBUtils.getALLFlightCitiesMap();
    }

    public static AirPortInfoUtil getInstance() {
        if (airPortInfoUtil == null) {
            airPortInfoUtil = new AirPortInfoUtil();
        }
        return airPortInfoUtil;
    }

    public String getAirportCityByCode(String code) {
        if (null != hashMap
                && null != hashMap.get(code))
            return hashMap.get(code).cityName;
        return "";
    }

    /**
     * The same lookup as getAirportNameByCode2, but every occurrence of "国际" is removed from the
     * airport name.
     */
    public String getAirportNameByCode(String code) {

        if (null != hashMap
                && null != hashMap.get(code)) {

            String airPortName = hashMap.get(code).airportName;
            airPortName = airPortName.replace("国际", "");

            return airPortName;
        }

        return "";
    }
    public String getAirportNameByCode2(String code) {

        if (null != hashMap
                && null != hashMap.get(code)) {


            return hashMap.get(code).airportName;
        }

        return "";
    }

    public CityModel getCityModelByCode(String code) {
        if (null != hashMap
                && null != hashMap.get(code))
            return hashMap.get(code);
        else
            return null;
    }

    /**
     * Returns the entry's cityName_Combine field rather than its plain cityName.
     */
    public String getCityNameToShowByCode(String code) {
        if (null != hashMap
                && null != hashMap.get(code))
            return hashMap.get(code).cityName_Combine;
        return "";
    }

    /**
     * Only clears the static reference; the map is reloaded by the next getInstance call.
     */
    public void reset() {
        airPortInfoUtil = null;
    }

}
