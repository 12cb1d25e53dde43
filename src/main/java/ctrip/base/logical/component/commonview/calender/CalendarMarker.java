package ctrip.base.logical.component.commonview.calender;

import java.util.Calendar;

/**
 * 海外酒店周历回调接口: a picked check-in day, and the confirmed stay.
 */
public interface CalendarMarker {
	public void onAbroadDateSelected(Calendar checkinDate, int nights, int rooms, boolean todayMidnight);

	public void onHotelDatesSelected(Calendar checkinDate, int nights, int rooms, boolean todayMidnight);
}
