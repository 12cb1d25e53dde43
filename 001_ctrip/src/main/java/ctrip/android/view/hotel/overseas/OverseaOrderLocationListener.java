package ctrip.android.view.hotel.overseas;

import android.util.Log;

import ctrip.android.location.AddressInfo;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CityInfo;
import ctrip.android.location.LocationInfo2;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationUtil2;

/**
 * Fills the fragment's location model with coordinates as strings; on failure it uses the cached
 * location if there is one, so a fix left over from an earlier request may be used.
 */
class OverseaOrderLocationListener extends LocationListener {

    final OverseaOrderFragment fragment;

    OverseaOrderLocationListener(OverseaOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLocationFailed(CTLocation.CTLocationFailType failType) {
        super.onLocationFailed(failType);
        LocationInfo2 location = LocationUtil2.getCachedLocation();
        if (location != null) {
            fragment.locationModel.latitude = String.valueOf(location.latitude);
            fragment.locationModel.longitude = String.valueOf(location.longitude);
            Log.e("OverseaOrderFragment", "Fail latitude:" + fragment.locationModel.latitude
                + "  longitude:" + fragment.locationModel.longitude);
        }
    }

    @Override
    public void onLocationSuccess(LocationInfo2 locationInfo) {
        super.onLocationSuccess(locationInfo);
        if (locationInfo != null) {
            fragment.locationModel.latitude = String.valueOf(locationInfo.latitude);
            fragment.locationModel.longitude = String.valueOf(locationInfo.longitude);
            Log.e("OverseaOrderFragment", "latitude:" + fragment.locationModel.latitude
                + "  longitude:" + fragment.locationModel.longitude);
        }
    }

    @Override
    public void onAddressSuccess(AddressInfo addressInfo) {
        super.onAddressSuccess(addressInfo);
    }

    @Override
    public void onCitySuccess(CityInfo cityInfo) {
        super.onCitySuccess(cityInfo);
    }
}
