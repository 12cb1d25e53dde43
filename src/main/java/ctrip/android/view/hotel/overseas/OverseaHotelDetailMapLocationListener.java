/*
 * Location callback for the hotel detail map screen. On failure or on a coordinate fix, it first
 * removes the "location_info_dialog" fragment shown while locating. A failure then shows a
 * cannot-locate toast, and a fix hands the LocationInfo to the activity's navigation menu. Geo
 * address results go only to the base class.
 */
package ctrip.android.view.hotel.overseas;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.view.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.util.LogUtil;

class OverseaHotelDetailMapLocationListener extends LocationListener {

    /**
     * The activity supplies the fragment manager, string resources and the navigation menu this
     * listener drives.
     */
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapLocationListener(OverseaHotelDetailMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        super.onLocationFail(failType);
        LogUtil.d("sam,lbs failed. remove dialog");
        FragmentTransactionHelper.removeFragmentByTag(activity.getSupportFragmentManager(),"location_info_dialog");
        ToastUtil.show(activity.getString(R.string.hotel_list_can_not_location));
    }

    @Override
    public void onCoordinateSuccess(LocationInfo locationInfo) {
        super.onCoordinateSuccess(locationInfo);
        LogUtil.d("sam,lbs success. remove dialog");
        FragmentTransactionHelper.removeFragmentByTag(activity.getSupportFragmentManager(),"location_info_dialog");
        // A null fix still removes the dialog, but nothing else is shown.
        if (locationInfo != null) {
            activity.showNavigationPopMenu(locationInfo);
        }
    }


    @Override
    public void onGeoAddressSuccess(GeoAddress cityInfo) {
        super.onGeoAddressSuccess(cityInfo);
    }
}
