/*
 * Single-date picker whose month list is built by CalendarDataProvider from minDate; taps, title
 * and scrolling use the parent's handling.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;

import ctrip.base.logical.component.commonview.calendardata.CalendarDataProvider;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;

public class CtripCalendarViewForSingleShowboard extends CtripCalendarViewForSingle{

	public static CtripCalendarViewForSingleShowboard newInstance(Bundle args) {
		CtripCalendarViewForSingleShowboard fragment = new CtripCalendarViewForSingleShowboard();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);
	}
	
	@Override
	protected void setupAdapter() {
		// Filled before super.setupAdapter runs, starting from the minDate that readExtraData set.
		this.calendarMonths = CalendarDataProvider.getInstance().buildMonths(minDate); 
		super.setupAdapter();
	}
	
}
