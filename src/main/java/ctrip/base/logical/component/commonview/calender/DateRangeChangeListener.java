/*
 * Callback receiving a new check-in and check-out date pair.
 */
package ctrip.base.logical.component.commonview.calender;

import java.util.Calendar;

public interface DateRangeChangeListener {
	public void onDateRangeChanged(Calendar checkinDate, Calendar checkoutDate);
}
