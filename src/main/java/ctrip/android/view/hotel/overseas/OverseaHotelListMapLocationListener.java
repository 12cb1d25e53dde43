/*
 * Location callback for the hotel list map screen. Each result first dismisses the
 * "dialog_locating" dialog, then reports a coordinate failure to handleGPSFailed or passes a
 * non-null fix to checkShowLocation. Geo address results go only to the base class.
 */
package ctrip.android.view.hotel.overseas;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;

class OverseaHotelListMapLocationListener extends LocationListener {

    final OverseaHotelListMapActivity activity;

    OverseaHotelListMapLocationListener(OverseaHotelListMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        super.onLocationFail(failType);
        FragmentTransactionHelper.dismissDialog(activity.getSupportFragmentManager(), "dialog_locating");
        // Other failure types only dismiss the dialog, without calling handleGPSFailed.
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate) {
            activity.handleGPSFailed();
        }
    }

    @Override
    public void onCoordinateSuccess(LocationInfo locationInfo) {
        super.onCoordinateSuccess(locationInfo);
        FragmentTransactionHelper.dismissDialog(activity.getSupportFragmentManager(), "dialog_locating");
        // A null fix only dismisses the dialog.
        if (locationInfo != null) {
            activity.checkShowLocation(locationInfo);
        }
    }


    @Override
    public void onGeoAddressSuccess(GeoAddress cityInfo) {
        super.onGeoAddressSuccess(cityInfo);
    }
}
