/*
 * Holds an immutable latitude/longitude pair.
 */
package ctrip.android.view.hotel.inland.model;

/**
 * A point on the overseas hotel maps (the WebView map), in degrees.
 */
public class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * For 31.2 and 121.4 this prints lat/lng: (31.2,121.4).
     */
    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
