/*
 * Single-date picker for schedules; day taps go through the parent's bound check and
 * singleDateListener, and the title and scrolling come from the parent unchanged.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.StringUtil;

public class CtripCalendarViewForSingleSchedule extends CtripCalendarViewForSingle {
	
	public static CtripCalendarViewForSingleSchedule newInstance(Bundle args) {
		CtripCalendarViewForSingleSchedule fragment = new CtripCalendarViewForSingleSchedule();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);
		
		if (!StringUtil.emptyOrNull(codeTitle)) {
		}
	}

}
