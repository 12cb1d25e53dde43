package ctrip.android.view.hotel.wise;

import android.view.View;

import ctrip.android.location.AddressInfo;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CityInfo;
import ctrip.android.location.LocationInfo2;
import ctrip.android.location.LocationListener;

/**
 * Forwards location results to the list fragment, whose relocate button and progress bar it
 * updates directly.
 */
class WiseHotelListLocationListener extends LocationListener {
	
	final WiseHotelListFragment listFragment;
	
	WiseHotelListLocationListener(WiseHotelListFragment listFragment) {
		super();
		this.listFragment = listFragment;
	}

	@Override
	public void onLocationFail(CTLocation.CTLocationFailType failType) {
		super.onLocationFail(failType);
		// On failure or success the relocate button comes back and the spinner stops, so the user
		// can retry.
		listFragment.relocateButton.setVisibility(View.VISIBLE);
		listFragment.progressBar.setVisibility(View.GONE);
		// The position remark is refreshed on failure so it reflects the missing location.
		listFragment.updatePositionRemark();
	}

	@Override
	public void onLocationSuccess(LocationInfo2 locationInfo2) {
		super.onLocationSuccess(locationInfo2);
		listFragment.relocateButton.setVisibility(View.VISIBLE);
		listFragment.progressBar.setVisibility(View.GONE);
		listFragment.onLocationChanged(locationInfo2);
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
