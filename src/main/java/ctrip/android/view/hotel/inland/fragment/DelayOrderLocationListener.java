/*
 * Fills the delay-order fragment's delayOrderModel with a latitude and longitude from location
 * callbacks. On success the fresh coordinate is written. On failure, the last coordinate cached by
 * LocationUtil is used instead if one exists, so the model can carry an older position. Both
 * values are stored as strings through String.valueOf. The geo-address callback only passes
 * through to the base class.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.util.Log;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationUtil;

class DelayOrderLocationListener extends LocationListener {
    final HotelDelayOrderFragment owner;

    DelayOrderLocationListener(HotelDelayOrderFragment fragment) {
        super();
        owner = fragment;
    }


    @Override
    public void onGeoAddressSuccess(GeoAddress city) {
        super.onGeoAddressSuccess(city);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        super.onLocationFail(failType);
        LocationInfo coordinate = LocationUtil.getCachedCoordinate();
        // With no cached coordinate, the model keeps whatever latitude and longitude it already
        // had.
        if (coordinate != null) {
            owner.delayOrderModel.latitude = String.valueOf(coordinate.latitude);
            owner.delayOrderModel.longitude = String.valueOf(coordinate.longitude);
            Log.e("HotelDelayOrderFragment", "Fail latitude:" + owner.delayOrderModel.latitude + "  longitude:" + owner.delayOrderModel.longitude);
        }

    }

    @Override
    public void onCoordinateSuccess(LocationInfo coordinate) {
        super.onCoordinateSuccess(coordinate);
        if (coordinate != null) {
            owner.delayOrderModel.latitude = String.valueOf(coordinate.latitude);
            owner.delayOrderModel.longitude = String.valueOf(coordinate.longitude);
            Log.e("HotelDelayOrderFragment", "latitude:" + owner.delayOrderModel.latitude + "  longitude:" + owner.delayOrderModel.longitude);
        }

    }
}
