package ctrip.android.view.hotel.overseas;

import ctrip.android.location.AddressInfo;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CityInfo;
import ctrip.android.location.LocationInfo2;
import ctrip.android.location.LocationListener;

/**
 * Removes the locating progress dialog on every result; only a coordinate failure triggers the GPS
 * failure handling.
 */
class OverseaHotelListMapLocationListener extends LocationListener {

    final OverseaHotelListMapActivity activity;

    OverseaHotelListMapLocationListener(OverseaHotelListMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLocationFailed(CTLocation.CTLocationFailType failType) {
        super.onLocationFailed(failType);
        activity.removeProcessDialog("dialog_locating");
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
            activity.handleGPSFailed();
        }
    }

    @Override
    public void onLocationSuccess(LocationInfo2 locationInfo2) {
        super.onLocationSuccess(locationInfo2);
        activity.removeProcessDialog("dialog_locating");
        if (locationInfo2 != null) {
            activity.checkShowLocation(locationInfo2);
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
