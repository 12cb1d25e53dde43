/*
 * Carries one location from the platform or the mock setting to the cache, the geocoder and the
 * listeners.
 */
package ctrip.android.location;

import java.io.Serializable;

/**
 * A location fix: latitude and longitude in degrees and its accuracy in metres. The constructors
 * take the longitude first.
 */
public class LocationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public double latitude;

    public double longitude;

    public double accuracy;

    /**
     * Leaves accuracy at 0; the mock location is built this way.
     */
    public LocationInfo(double longitude, double latitude) {
        this(longitude, latitude, 0);
    }

    public LocationInfo(double longitude, double latitude, double accuracy) {
        // Mind the order: the constructor takes longitude before latitude, the reverse of the
        // getters and toString.
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LocationInfo{latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy + "}";
    }
}
