package ctrip.android.view.schedule.util;

import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationCallback;
import ctrip.android.location.LocationInfo;
import ctrip.base.core.util.ToastUtil;

/**
 * Shows a toast with the result of a location request, then defers to the base class handling.
 */
final class ScheduleLocationCallback extends LocationCallback {
	@Override
	public void onLocationFailed(CTLocation.CTLocationFailType arg0) {
		ToastUtil.show("定位失败");
		super.onLocationFailed(arg0);
	}

	@Override
	public void onLocationSuccess(LocationInfo arg0) {

		ToastUtil.show("定位成功");
		super.onLocationSuccess(arg0);
	}

}
