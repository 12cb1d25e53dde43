/*
 * Feeds location results into the hotel inquiry fragment. When the geo address resolves, it reads
 * the located city from the fragment and passes it back to setLocatedCity. When coordinates
 * arrive, it copies latitude and longitude as strings into searchCondition. Failures are only
 * logged.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;

class InquireLocationListener extends LocationListener {
	final HotelInquireFragment owner;

	InquireLocationListener(HotelInquireFragment fragment) {
		super();
		owner = fragment;
	}


	@Override
	public void onGeoAddressSuccess(GeoAddress city) {
		super.onGeoAddressSuccess(city);
		CityModel cityModel = owner.getLocatedCity();
		LogUtil.e("init city cityTemp=" + cityModel.cityName);
		// If the callback fires after the fragment has left its activity, getActivity is null and
		// the city update is skipped.
		if (owner.getActivity() != null) {
			owner.setLocatedCity(cityModel);
		}
	}

	@Override
	public void onLocationFail(CTLocation.CTLocationFailType failType) {
		super.onLocationFail(failType);
		LogUtil.e("init city fail failedType" + failType);
	}

	@Override
	public void onCoordinateSuccess(LocationInfo coordinate) {
		super.onCoordinateSuccess(coordinate);
		LogUtil.e("init lat lot  :  coordinate.latitude=" + coordinate.latitude
				+ " coordinate.longitude=" + coordinate.longitude);
		owner.searchCondition.latitude = String.valueOf(coordinate.latitude);
		owner.searchCondition.longitude = String.valueOf(coordinate.longitude);
	}
}
