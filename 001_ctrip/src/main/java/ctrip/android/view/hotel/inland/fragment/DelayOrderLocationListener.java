package ctrip.android.view.hotel.inland.fragment;

import android.util.Log;

import ctrip.android.location.AddressInfo;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CityInfo;
import ctrip.android.location.LocationInfo2;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationUtil2;

/**
 * Stores the device position in the delay-order model as decimal strings.
 */
class DelayOrderLocationListener extends LocationListener {
    final HotelDelayOrderFragment owner;

    DelayOrderLocationListener(HotelDelayOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onAddressResolved(AddressInfo address) {
        super.onAddressResolved(address);
    }

    @Override
    public void onCityFound(CityInfo city) {
        super.onCityFound(city);
    }

    @Override
    public void onLocationFailed(CTLocation.CTLocationFailType failType) {
        super.onLocationFailed(failType);
        // On failure the last known coordinate is used, if there is one; otherwise the model keeps
        // its old values.
        LocationInfo2 coordinate = LocationUtil2.getLastCoordinate();
        if (coordinate != null) {
            owner.delayOrderModel.latitude = String.valueOf(coordinate.latitude);
            owner.delayOrderModel.longitude = String.valueOf(coordinate.longitude);
            Log.e("HotelDelayOrderFragment", "Fail latitude:" + owner.delayOrderModel.latitude + "  longitude:" + owner.delayOrderModel.longitude);
        }

    }

    @Override
    public void onLocationSuccess(LocationInfo2 coordinate) {
        super.onLocationSuccess(coordinate);
        // A null fix leaves the model unchanged.
        if (coordinate != null) {
            owner.delayOrderModel.latitude = String.valueOf(coordinate.latitude);
            owner.delayOrderModel.longitude = String.valueOf(coordinate.longitude);
            Log.e("HotelDelayOrderFragment", "latitude:" + owner.delayOrderModel.latitude + "  longitude:" + owner.delayOrderModel.longitude);
        }

    }
}
