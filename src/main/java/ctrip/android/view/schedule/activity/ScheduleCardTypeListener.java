/*
 * The map activity sets the item before it starts a location request. Both callbacks post their UI
 * work to the main looper, using the activity's shared dismiss task, rather than touching views
 * directly.
 */
package ctrip.android.view.schedule.activity;

import android.os.Handler;

import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationListener;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.map.TravelMapItem;
import ctrip.base.core.util.ToastUtil;

/**
 * Locates the user for a route on the day map: once the address is known (it is cached, and the
 * route starts there), the navigation menu opens for the item set last; a failure only tells the
 * user. Either way the locating dialog closes.
 */
final class ScheduleCardTypeListener extends LocationListener {

	private final TravelScheduleBaseMapActivity activity;
	/**
	 * Null until setTravelMapItem is called; the value in place when the posted task runs is the
	 * one whose menu opens.
	 */
	private TravelMapItem travelMapItem;

	ScheduleCardTypeListener(TravelScheduleBaseMapActivity activity) {
		this.activity = activity;
	}

	void setTravelMapItem(TravelMapItem item) {
		this.travelMapItem = item;
	}

	@Override
	public void onGeoAddressSuccess(GeoAddress address) {
		// The address itself is not read here; only the success matters.
		new Handler(activity.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				activity.mDissmissDialog.run();
				activity.showNavigationPopMenu(travelMapItem);
			}
		});
	}

	@Override
	public void onLocationFail(CTLocation.CTLocationFailType failType) {
		new Handler(activity.getMainLooper()).post(activity.mDissmissDialog);
		ToastUtil.show(activity.getString(R.string.travel_schedule_map_get_position_failed));
	}
}
