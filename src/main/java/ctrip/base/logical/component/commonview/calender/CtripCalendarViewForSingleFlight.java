/*
 * Single-date picker that puts titleText into the title view when both are present, then lets the
 * parent install the title listener and scroll to the selected date.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.StringUtil;

public class CtripCalendarViewForSingleFlight extends CtripCalendarViewForSingle{
	public static CtripCalendarViewForSingleFlight newInstance(Bundle args) {
		CtripCalendarViewForSingleFlight fragment = new CtripCalendarViewForSingleFlight();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);	
		
		if (!StringUtil.emptyOrNull(codeTitle)) {
		}
	}
	
	@Override
	protected void setupTabs() {
		if (!StringUtil.emptyOrNull(titleText) && titleView != null) {
			titleView.setTitleText(titleText);
		}
		// The title text is set first; the parent's setupTabs does not change it.
		super.setupTabs();
	}
}
