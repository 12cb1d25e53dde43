/*
 * Reads the cached location held by CityModelHelper. It gives the location out only when the cache
 * is available and the coordinates pass CityModelHelper.isAvailableCoordinate; otherwise callers
 * get their default value or null. Distances come from StringUtil.getDistance divided by 1000, and
 * formatDistanceForPoi turns such a kilometre value into display text.
 */
package ctrip.android.view.destination.support;

import java.math.BigDecimal;

import ctrip.android.location.GeoAddress;
import ctrip.foundation.util.StringUtil;

/**
 * The user's position as the guide's requests send it, and distances to places in kilometres,
 * with their display text ("500米", "1.2公里").
 */
public class DistanceHelper {

    /** The located latitude as text, or defaultValue when there is no position yet. */
    public static String getLatitude(String defaultValue) {
        if (!hasLonLat()) {
            return defaultValue;
        }
        // String.valueOf of the cached double, so the text has as many digits as the double
        // prints.
        return String.valueOf(CityModelHelper.getCachedLatitude());
    }

    /** The located longitude as text, or defaultValue when there is no position yet. */
    public static String getLongitude(String defaultValue) {
        if (!hasLonLat()) {
            return defaultValue;
        }
        return String.valueOf(CityModelHelper.getCachedLongitude());
    }

    public static boolean hasLonLat() {
        return CityModelHelper.isLocationCacheAvailable()
                && isValidLocation(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude());
    }

    /** The located address, or null when there is none. */
    public static String getLocationText() {
        GeoAddress address = CityModelHelper.getCacheAddress();
        return address == null ? null : address.addrs;
    }

    public static boolean isValidLocation(double latitude, double longitude) {
        return CityModelHelper.isAvailableCoordinate(latitude, longitude);
    }

    /** Distance in kilometres between two points. */
    public static double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        // The result of StringUtil.getDistance is divided by 1000, so it is taken as metres: 1500
        // becomes 1.5.
        return StringUtil.getDistance(latitude1, longitude1, latitude2, longitude2) / 1000d;
    }

    /** A distance in kilometres as shown on a place: metres below one kilometre, else kilometres with one decimal. */
    public static String formatDistanceForPoi(double distance) {
        if (distance < 1d) {
            // 0.4567 km gives round(456.7), shown as "457米". 0.9996 km gives "1000米", because the
            // check uses the unrounded value.
            return Math.round(distance * 1000d) + "米";
        }
        // 1.25 km keeps one decimal, rounded half up, as "1.3公里". new BigDecimal(double) uses the
        // exact binary value of the double, so a half that is not exact in binary can round down.
        return new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "公里";
    }
}
