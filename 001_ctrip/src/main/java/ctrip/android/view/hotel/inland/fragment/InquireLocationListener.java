package ctrip.android.view.hotel.inland.fragment;

import ctrip.android.location.AddressInfo;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CityInfo;
import ctrip.android.location.LocationInfo2;
import ctrip.android.location.LocationListener;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;

/**
 * Fills the inquiry search with the located city and coordinates.
 */
class InquireLocationListener extends LocationListener {
	final HotelInquireFragment owner;

	InquireLocationListener(HotelInquireFragment fragment) {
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
		// The city name is logged before the activity check, so getLocatedCity must not return
		// null here.
		CityModel cityModel = owner.getLocatedCity();
		LogUtil.e("init city cityTemp=" + cityModel.cityName);
		// The city is applied only while the fragment is still attached.
		if (owner.getActivity() != null) {
			HotelInquireFragment.access$4300(owner, cityModel);
		}
	}

	@Override
	public void onLocationFailed(CTLocation.CTLocationFailType failType) {
		super.onLocationFailed(failType);
		LogUtil.e("init city fail failedType" + failType);
	}

	@Override
	public void onLocationSuccess(LocationInfo2 coordinate) {
		super.onLocationSuccess(coordinate);
		LogUtil.e("init lat lot  :  coordinate.latitude=" + coordinate.latitude
				+ " coordinate.longitude=" + coordinate.longitude);
		// Unlike onCityFound, this has no null or attachment check on the coordinate.
		owner.searchCondition.latitude = String.valueOf(coordinate.latitude);
		owner.searchCondition.longitude = String.valueOf(coordinate.longitude);
	}
}
