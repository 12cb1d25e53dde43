/*
 * Plain flight variant of the single-date calendar that only adds a custom title. onAfterInit sets
 * a non-empty titleText on the title bar before the parent's init attaches the title listener and
 * scrolls to the selected date.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.os.Bundle;

import ctrip.foundation.util.StringUtil;

public class FlightCalendarSelectFragmentSingleFlight extends FlightCalendarSelectFragmentSingle {
	public static FlightCalendarSelectFragmentSingleFlight newInstance(Bundle savedInstanceState) {
		FlightCalendarSelectFragmentSingleFlight fragment = new FlightCalendarSelectFragmentSingleFlight();
        fragment.setArguments(savedInstanceState);
        return fragment;
    }


	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);
		if (!StringUtil.isEmpty(codeTitle)) {
			
		}
	}




	@Override
	protected void onAfterInit() {
		if(!StringUtil.isEmpty(titleText)) {
			if (titleView != null) {
				titleView.setTitleText(titleText);
			}
			
		}
		super.onAfterInit();
	}

	
	
	
}
