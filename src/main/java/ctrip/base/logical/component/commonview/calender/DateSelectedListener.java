/*
 * Callback that receives one picked date as a Calendar.
 */
package ctrip.base.logical.component.commonview.calender;

import java.util.Calendar;

public interface DateSelectedListener {
	public void onDateSelected(Calendar date);
}
