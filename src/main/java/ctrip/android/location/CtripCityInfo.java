/*
 * Turns a reverse-geocoded GeoAddress into the app's city record, trimming administrative
 * suffixes, and serializes it to JSON. LocationManager2 builds one after each address and keeps it
 * through LocationUtil.
 */
package ctrip.android.location;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The city of the app that an address lies in: its names as the app's city lists write them
 * (no "市" suffix) and whether it is at home or abroad.
 */
public class CtripCityInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String cityName = "";

    public String provinceName = "";

    public String countryName = "";

    public String districtName = "";

    public CTCountryType countryType = CTCountryType.UNKNOWN;

    /** The city of the address; null when the address names no city. */
    public static CtripCityInfo fromGeoAddress(GeoAddress address) {
        if (address == null) {
            return null;
        }
        // Falls back to the province when the city is empty. For example, city "" and province
        // "X市" give "X"; an address with neither gives null.
        String city = trimSuffix(address.city, "市");
        if (city.length() == 0) {
            city = trimSuffix(address.province, "市");
        }
        if (city.length() == 0) {
            return null;
        }
        CtripCityInfo info = new CtripCityInfo();
        info.cityName = city;
        // The province loses a trailing 省, so "Y省" becomes "Y".
        info.provinceName = trimSuffix(address.province, "省");
        info.countryName = address.country == null ? "" : address.country;
        info.districtName = address.district == null ? "" : address.district;
        info.countryType = LocationUtil.getCountryType(address);
        return info;
    }

    /**
     * Trims spaces, then removes the suffix only when something comes before it: null gives "",
     * "X市" gives "X", and "市" alone stays "市".
     */
    private static String trimSuffix(String name, String suffix) {
        if (name == null) {
            return "";
        }
        String text = name.trim();
        if (text.length() > suffix.length() && text.endsWith(suffix)) {
            return text.substring(0, text.length() - suffix.length());
        }
        return text;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            json.put("countryName", countryName);
            json.put("districtName", districtName);
            // UNKNOWN and Domestic both write false.
            json.put("isOversea", countryType == CTCountryType.OVERSEA);
        } catch (JSONException e) {
            // On an exception, the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
