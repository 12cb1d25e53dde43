/*
 * Relays location callbacks to a WiseHotelListFragment. On failure and on a coordinate fix it
 * shows the relocate button and hides the progress bar. It then refreshes the position remark on
 * failure, or passes the location to onLocationChanged on success. Geo address results only reach
 * the base class.
 */
package ctrip.android.view.hotel.wise;

import android.view.View;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;

class WiseHotelListLocationListener extends LocationListener {
	
	final WiseHotelListFragment listFragment;
	
	WiseHotelListLocationListener(WiseHotelListFragment listFragment) {
		super();
		this.listFragment = listFragment;
	}

	@Override
	public void onLocationFail(CTLocation.CTLocationFailType failType) {
		super.onLocationFail(failType);
		// Reads the fragment's relocateButton and progressBar fields directly, so both must be set
		// before any callback arrives.
		listFragment.relocateButton.setVisibility(View.VISIBLE);
		listFragment.progressBar.setVisibility(View.GONE);
		listFragment.updatePositionRemark();
	}

	@Override
	public void onCoordinateSuccess(LocationInfo locationInfo) {
		super.onCoordinateSuccess(locationInfo);
		listFragment.relocateButton.setVisibility(View.VISIBLE);
		listFragment.progressBar.setVisibility(View.GONE);
		listFragment.onLocationChanged(locationInfo);
	}


	@Override
	public void onGeoAddressSuccess(GeoAddress cityInfo) {
		super.onGeoAddressSuccess(cityInfo);
	}

}
