/*
 * Keeps the last coordinate, its address and the app's city in static fields, and offers stateless
 * coordinate checks built one on another. Each field is set and read only inside synchronized
 * static methods, so all of them share the class lock and a reader sees whole writes. The
 * coordinate is stamped with the time it was set, so its age can be asked later. The checks chain:
 * the range test feeds the China bounds test, which feeds the country type, and the cached form of
 * getCountryType prefers the address over the bare coordinate. reverseGeocode turns a coordinate
 * into a GeoAddress through the platform geocoder, the one call here that blocks.
 */
package ctrip.android.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

import ctrip.foundation.util.StringUtil;

/**
 * The last location the app found (coordinate, address and city, kept by {@link LocationManager2})
 * and the rules about coordinates: which are valid, which lie in China, and their addresses.
 * Latitude and longitude read -180 while no coordinate is known.
 */
public class LocationUtil {

    /** The value of a latitude or longitude that is not known. */
    public static final double INVALID_VALUE = -180.0D;

    /**
     * Null until the first set; it is read and written only under the class lock, like the other
     * three cached fields.
     */
    private static LocationInfo cachedCoordinate;

    /**
     * Wall-clock milliseconds of the last setCachedCoordinate; it means something only while
     * cachedCoordinate is not null.
     */
    private static long cachedCoordinateTime;

    private static GeoAddress cachedAddress;

    private static CtripCityInfo cachedCtripCity;

    /**
     * Sets the coordinate and its time together under the lock, so getCachedCoordinateAge always
     * reads a matching pair; passing null clears the coordinate and makes the age Long.MAX_VALUE.
     */
    static synchronized void setCachedCoordinate(LocationInfo coordinate) {
        cachedCoordinate = coordinate;
        cachedCoordinateTime = System.currentTimeMillis();
    }

    /**
     * Kept apart from the coordinate and not reset by setCachedCoordinate; getCountryType() uses
     * it whenever it is not null.
     */
    static synchronized void setCachedAddress(GeoAddress address) {
        cachedAddress = address;
    }

    static synchronized void setCachedCtripCity(CtripCityInfo city) {
        cachedCtripCity = city;
    }

    /** Milliseconds since the cached coordinate was found; Long.MAX_VALUE when there is none. */
    static synchronized long getCachedCoordinateAge() {
        // Example: set at 1,000 ms and read at 4,500 ms gives 3,500; with nothing cached,
        // Long.MAX_VALUE makes any "younger than N" test fail.
        return cachedCoordinate == null ? Long.MAX_VALUE : System.currentTimeMillis() - cachedCoordinateTime;
    }

    /** The last coordinate found; null when none has been found. */
    public static synchronized LocationInfo getCachedCoordinate() {
        return cachedCoordinate;
    }

    public static synchronized double getCachedLatitude() {
        // INVALID_VALUE (-180) is rejected by isValidCoordinate on both axes: latitude -180 lies
        // outside [-90, 90], and longitude must be above -180.
        return cachedCoordinate == null ? INVALID_VALUE : cachedCoordinate.latitude;
    }

    public static synchronized double getCachedLongitude() {
        return cachedCoordinate == null ? INVALID_VALUE : cachedCoordinate.longitude;
    }

    /** The address of the last coordinate; null when none has been found. */
    public static synchronized GeoAddress getCachedAddress() {
        return cachedAddress;
    }

    /** The street address of the last coordinate; "" when none is known. */
    public static synchronized String getAddressText() {
        return cachedAddress == null || cachedAddress.addrs == null ? "" : cachedAddress.addrs;
    }

    /** The app's city of the last coordinate; null when none is known. */
    public static synchronized CtripCityInfo getCachedCtripCity() {
        return cachedCtripCity;
    }

    /** A latitude in [-90, 90] and a longitude in (-180, 180], not both 0. */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        // Example: (31.2, 121.5) passes; (0, 0) fails on the last clause; longitude -180 fails, so
        // INVALID_VALUE is never taken as real; NaN fails every comparison.
        return latitude >= -90 && latitude <= 90 && longitude > -180 && longitude <= 180
                && !(latitude == 0 && longitude == 0);
    }

    /** The same for a latitude and a longitude written as text; false when either is no number. */
    public static boolean isValidCoordinate(String latitude, String longitude) {
        // Null or empty text is rejected before parsing, and trim() lets padded text such as "
        // 31.2 " through.
        if (StringUtil.emptyOrNull(latitude) || StringUtil.emptyOrNull(longitude)) {
            return false;
        }
        try {
            // Text such as "Infinity" parses but is then rejected by the range test.
            return isValidCoordinate(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()));
        } catch (NumberFormatException e) {
            // Thrown for text that is no number, such as "abc".
            return false;
        }
    }

    public static boolean isValidCoordinate(LocationInfo coordinate) {
        // A null coordinate gives false, so the checks built on this one need no null test of
        // their own.
        return coordinate != null && isValidCoordinate(coordinate.latitude, coordinate.longitude);
    }

    /** True when the device's GPS or network location is on. */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Either provider being on is enough; this reads the settings only, not whether a fix
        // exists.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True for a valid coordinate within China's bounds (latitude 3.86 to 53.55, longitude
     * 73.66 to 135.05); a coordinate alone can't tell the border exactly.
     */
    public static boolean isDomesticLocation(LocationInfo coordinate) {
        // The validity test runs first, so a null coordinate gives false. Example: (31.2, 121.5)
        // is inside the box, while (31.2, 140.0) fails the longitude bound.
        return isValidCoordinate(coordinate)
                && coordinate.latitude >= 3.86 && coordinate.latitude <= 53.55
                && coordinate.longitude >= 73.66 && coordinate.longitude <= 135.05;
    }

    /** True for a valid coordinate outside China's bounds. */
    public static boolean isOverseasLocation(LocationInfo coordinate) {
        // A null or invalid coordinate is neither domestic nor overseas, and
        // getCountryType(LocationInfo) maps it to UNKNOWN.
        return isValidCoordinate(coordinate) && !isDomesticLocation(coordinate);
    }

    /** Domestic or OVERSEA by the address's country when it names one, else by its coordinate. */
    public static CTCountryType getCountryType(GeoAddress address) {
        if (address == null) {
            return CTCountryType.UNKNOWN;
        }
        if (!StringUtil.emptyOrNull(address.countryShortName)) {
            // The short code outranks the name: "cn" or "CN" gives Domestic, and any other
            // non-empty code gives OVERSEA, whatever the country name says.
            return "CN".equalsIgnoreCase(address.countryShortName) ? CTCountryType.Domestic : CTCountryType.OVERSEA;
        }
        if (!StringUtil.emptyOrNull(address.country)) {
            // Reached only when the code is empty; the name is then matched by isSupportedCountry.
            return isSupportedCountry(address.country) ? CTCountryType.Domestic : CTCountryType.OVERSEA;
        }
        // With no country text at all, the address's own coordinate decides; if that is null, the
        // result is UNKNOWN.
        return getCountryType(address.coordinate);
    }

    public static CTCountryType getCountryType(LocationInfo coordinate) {
        if (isDomesticLocation(coordinate)) {
            return CTCountryType.Domestic;
        }
        if (isOverseasLocation(coordinate)) {
            return CTCountryType.OVERSEA;
        }
        return CTCountryType.UNKNOWN;
    }

    /** Where the last location lies: by its address when known, else by its coordinate. */
    public static synchronized CTCountryType getCountryType() {
        // A non-null address wins even when its country fields are empty; in that case its own
        // coordinate, not cachedCoordinate, decides.
        if (cachedAddress != null) {
            return getCountryType(cachedAddress);
        }
        return getCountryType(cachedCoordinate);
    }

    /** True for China, the country whose cities the app's domestic city lists hold. */
    public static boolean isSupportedCountry(String countryName) {
        // Each form is compared after trimming, and "CN" is accepted too, so a name field holding
        // the code still counts.
        return countryName != null && ("中国".equals(countryName.trim())
                || "China".equalsIgnoreCase(countryName.trim()) || "CN".equalsIgnoreCase(countryName.trim()));
    }

    /**
     * The address of the coordinate from the device's geocoder; null when it has none. Blocks
     * while the geocoder works: call it off the main thread.
     */
    public static GeoAddress reverseGeocode(Context context, double latitude, double longitude) {
        // Null context, invalid coordinates and devices without a geocoder return null before any
        // lookup is made.
        if (context == null || !isValidCoordinate(latitude, longitude) || !Geocoder.isPresent()) {
            return null;
        }
        try {
            // Asks for at most one result; Locale.CHINA asks for names in Chinese, and the Chinese
            // country name is one of the forms isSupportedCountry accepts.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            GeoAddress geoAddress = new GeoAddress();
            // The stored coordinate is the queried point, not one returned by the geocoder.
            geoAddress.coordinate = new LocationInfo(longitude, latitude);
            geoAddress.country = nonNull(address.getCountryName());
            geoAddress.countryShortName = nonNull(address.getCountryCode());
            geoAddress.province = nonNull(address.getAdminArea());
            // City falls back to the sub-admin area only when locality is null; an empty locality
            // is kept as it is.
            geoAddress.city = nonNull(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
            geoAddress.district = nonNull(address.getSubLocality());
            // getMaxAddressLineIndex is -1 when the address has no lines, and the thoroughfare is
            // used then.
            geoAddress.addrs = nonNull(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getThoroughfare());
            return geoAddress;
        } catch (Exception e) {
            // Any failure, such as an IOException from the geocoder, gives null, as if no address
            // had been found.
            e.printStackTrace();
            return null;
        }
    }

    private static String nonNull(String text) {
        // Every text field of a built GeoAddress is therefore non-null, possibly "".
        return text == null ? "" : text;
    }
}
