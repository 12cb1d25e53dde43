/*
 * LocationManager2 calls these on every listener of a request, the request's own listener first;
 * each default only writes a debug log line.
 */
package ctrip.android.location;

import ctrip.business.util.LogUtil;

/**
 * Hears the steps of one location request, on the main thread: the coordinate, then its address,
 * then (when asked for) the app's city; or the failure that ends the request. A listener
 * overrides the steps it needs; the others are only logged.
 */
public abstract class LocationListener {

    public void onCoordinateSuccess(LocationInfo coordinate) {
        LogUtil.d("location coordinate: " + coordinate);
    }

    public void onGeoAddressSuccess(GeoAddress address) {
        LogUtil.d("location address: " + address);
    }

    public void onCtripCitySuccess(CtripCityInfo ctripCityInfo) {
        // A null city is logged as null instead of throwing.
        LogUtil.d("location city: " + (ctripCityInfo == null ? null : ctripCityInfo.cityName));
    }

    /**
     * Ends the request; no success callback follows it.
     */
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        LogUtil.d("location failed: " + failType);
    }
}
