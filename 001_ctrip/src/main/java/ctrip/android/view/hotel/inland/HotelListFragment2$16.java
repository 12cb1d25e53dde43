package ctrip.android.view.hotel.inland;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;

class HotelListFragment2$16 extends LocationListener {
	final HotelListFragment2 outer;

	HotelListFragment2$16(HotelListFragment2 fragment) {
		super();
		outer = fragment;
	}

	@Override
	public void onLocationFail(CTLocation.CTLocationFailType failType) {
		super.onLocationFail(failType);
		// A failed fix shows the location bar with no city name.
		this.outer.locationBar.showLocation(this.outer.cacheBean, null);
		this.outer.locationBar.onLocateFailed();
	}

	@Override
	public void onCoordinateSuccess(LocationInfo locationInfo) {
		super.onCoordinateSuccess(locationInfo);
		this.outer.handleLocationInfo(locationInfo);
		this.outer.locationBar.onLocateSuccess();
	}


	@Override
	public void onGeoAddressSuccess(GeoAddress cityInfo) {
		super.onGeoAddressSuccess(cityInfo);
		// cityInfo is used without a null check.
		this.outer.locationBar.showLocation(this.outer.cacheBean, cityInfo.city);
	}
}
