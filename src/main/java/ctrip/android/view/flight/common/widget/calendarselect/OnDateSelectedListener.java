package ctrip.android.view.flight.common.widget.calendarselect;

import java.util.Calendar;

/**
 * 日期选择
 */
public interface OnDateSelectedListener {
	/**
	 * Called when a date is selected.
	 * 
	 * @param selected the selected date
	 */
	public void onDateSelected(Calendar selected);
}
