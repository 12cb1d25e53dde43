/*
 * Receives the check-in day, before-dawn flag and nights on confirmation.
 */
package ctrip.base.logical.component.commonview.calender;

import java.util.Calendar;

public interface ScheduleConfirmListener {
	public void onConfirm(Calendar checkinDate, boolean todayMidnight,
			int nights);
}
