/*
 * Holds one reverse-geocoding result together with the coordinate it came from. Fields default to
 * empty strings, and LocationManager2 caches the result and reports it to listeners.
 */
package ctrip.android.location;

import java.io.Serializable;

/**
 * The address of a coordinate, as reverse geocoding gives it.
 */
public class GeoAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    public LocationInfo coordinate;

    public String country = "";

    /** The ISO country code, e.g. "CN". */
    public String countryShortName = "";

    public String province = "";

    public String city = "";

    public String district = "";

    /** The app's ids of the city and the district, where known; "" otherwise. */
    public String cityId = "";

    public String districtId = "";

    /** The street address. */
    public String addrs = "";

    /**
     * Returns 0 when there is no coordinate, which cannot be told apart from a real 0 degrees.
     */
    public double getLatitude() {
        return coordinate == null ? 0 : coordinate.latitude;
    }

    public double getLongitude() {
        return coordinate == null ? 0 : coordinate.longitude;
    }

    @Override
    public String toString() {
        // Fields are joined with spaces; a null coordinate prints as null.
        return "GeoAddress{" + country + " " + province + " " + city + " " + district + " " + addrs + ", " + coordinate + "}";
    }
}
