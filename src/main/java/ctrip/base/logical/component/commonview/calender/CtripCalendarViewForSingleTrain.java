/*
 * Single-date picker for trains that adds nothing of its own: day taps, the title and the date
 * bounds all go through CtripCalendarViewForSingle unchanged.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;

public class CtripCalendarViewForSingleTrain extends CtripCalendarViewForSingle{

	public static CtripCalendarViewForSingleTrain newInstance(Bundle args) {
		CtripCalendarViewForSingleTrain fragment = new CtripCalendarViewForSingleTrain();
		fragment.setArguments(args);
		return fragment;
	}
	 
	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);
	}
	
	@Override
	protected void setupTabs() {
		super.setupTabs();
	}
}
