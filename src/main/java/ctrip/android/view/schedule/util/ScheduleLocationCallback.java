/*
 * Location listener that shows a toast when locating fails or a coordinate arrives. It then passes
 * each event on to the base LocationListener.
 */
package ctrip.android.view.schedule.util;

import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationInfo;
import ctrip.base.core.util.ToastUtil;

final class ScheduleLocationCallback extends LocationListener {
	@Override
	public void onLocationFail(CTLocation.CTLocationFailType failType) {
		ToastUtil.show("定位失败");
		super.onLocationFail(failType);
	}

	@Override
	public void onCoordinateSuccess(LocationInfo coordinate) {

		ToastUtil.show("定位成功");
		super.onCoordinateSuccess(coordinate);
	}

}
