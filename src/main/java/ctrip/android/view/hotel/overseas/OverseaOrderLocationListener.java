/*
 * Keeps the order fragment's locationModel latitude and longitude up to date as strings. A
 * coordinate fix writes the new values, and a failure falls back to the last cached coordinate
 * from LocationUtil when one exists. Geo address results go only to the base class.
 */
package ctrip.android.view.hotel.overseas;

import android.util.Log;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationUtil;

class OverseaOrderLocationListener extends LocationListener {

    final OverseaOrderFragment fragment;

    OverseaOrderLocationListener(OverseaOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        super.onLocationFail(failType);
        // With no cached coordinate, locationModel keeps whatever values it already held.
        LocationInfo location = LocationUtil.getCachedCoordinate();
        if (location != null) {
            // Doubles are stored through String.valueOf, so 31.2 becomes "31.2".
            fragment.locationModel.latitude = String.valueOf(location.latitude);
            fragment.locationModel.longitude = String.valueOf(location.longitude);
            Log.e("OverseaOrderFragment", "Fail latitude:" + fragment.locationModel.latitude
                + "  longitude:" + fragment.locationModel.longitude);
        }
    }

    @Override
    public void onCoordinateSuccess(LocationInfo locationInfo) {
        super.onCoordinateSuccess(locationInfo);
        // A null fix leaves locationModel unchanged.
        if (locationInfo != null) {
            fragment.locationModel.latitude = String.valueOf(locationInfo.latitude);
            fragment.locationModel.longitude = String.valueOf(locationInfo.longitude);
            Log.e("OverseaOrderFragment", "latitude:" + fragment.locationModel.latitude
                + "  longitude:" + fragment.locationModel.longitude);
        }
    }


    @Override
    public void onGeoAddressSuccess(GeoAddress cityInfo) {
        super.onGeoAddressSuccess(cityInfo);
    }
}
