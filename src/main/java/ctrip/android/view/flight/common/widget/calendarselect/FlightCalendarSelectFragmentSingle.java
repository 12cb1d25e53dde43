/*
 * Single-date calendar. readExtras copies the month count, range, selected date and texts from the
 * model in the extras, setting each date to midnight. A tapped day inside minDate..maxDate becomes
 * selectedDate and is reported to the listener before the list refreshes. Days outside the range
 * are ignored, as is any day when either bound is null. Each month view receives the range,
 * selection and depart text through onBindHelper.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class FlightCalendarSelectFragmentSingle extends FlightCalendarSelectFragmentBase {
	protected Calendar minDate = null;
	protected Calendar maxDate = null;
	protected Calendar selectedDate = null;
	protected String titleText;
	protected String codeTitle = "";
	private String departText;
	@Override
	protected void onDaySelected(CalendarDay day) {
		Calendar currentDate = day.getDate();
		// Both bounds are inclusive: with minDate 1 May and maxDate 31 May, both 1 May and 31 May
		// pass.
		if(minDate != null && !currentDate.before(minDate)){
			if(maxDate != null && !currentDate.after(maxDate)){
				// A clone is stored, so selectedDate and the day's own calendar are separate
				// objects.
				selectedDate = (Calendar) currentDate.clone();
				if (selectListener != null ) {
					// The listener runs before the refresh. The activity's listener finishes the
					// screen there.
					selectListener.onDateSelected(selectedDate);
				}
				super.onDaySelected(day);
			} 
		}
	}
	@Override
	protected void onBindHelper(CalendarMonthView helper) {
		CalendarBaseView view = (CalendarBaseView) helper;
		view.setDateRange(minDate, maxDate, selectedDate, departText);
	}
	@Override
	protected CalendarMonthView createAdapterHelper() {
		return getActivity() != null ? new CalendarBaseView(getActivity()) : null;
	}
	
	@Override
	protected void readExtras() {
		super.readExtras();
		FlightCalendarSelectModel calendarModel = null;
		Calendar maxDate = null;
        Calendar minDate = null;
        Calendar selectedDate=null;
        if (mExtraData != null ) {
        	calendarModel = (FlightCalendarSelectModel) mExtraData.getSerializable("key_CtripCalendarModel");
        	if (calendarModel != null) {
        		monthCount = calendarModel.getnTotalMonth();
        		selectedDate = calendarModel.getmSelectedDate();
        		minDate = calendarModel.getmMinDate();
        		maxDate = calendarModel.getmMaxDate();
        		departText = calendarModel.getmDepartText();
        		codeTitle= calendarModel.getmCodeTitle();
        		titleText = calendarModel.getmTitleText();
			}
        	
        }
        // Each date is rebuilt with its time fields zeroed, so 5 May 14:30 becomes 5 May
        // 00:00:00.000. Without this, a maxDate carrying a time would reject that same day in
        // onDaySelected.
        if (selectedDate != null) {
        	this.selectedDate = DateUtil.getCurrentCalendar();
        	this.selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH),0,0,0);
        	this.selectedDate.set(Calendar.MILLISECOND, 0);
		}
        if (minDate != null) {
        	this.minDate = DateUtil.getCurrentCalendar();
        	this.minDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH),0,0,0);
        	this.minDate.set(Calendar.MILLISECOND, 0);
		}
        if (maxDate != null) {
        	this.maxDate = DateUtil.getCurrentCalendar();
        	this.maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH),0,0,0);
        	this.maxDate.set(Calendar.MILLISECOND,0);
		}
        
	}
	
	@Override
	protected void onAfterInit() {
		// The base onAfterInit is empty, so it is not called here.
		titleView.setOnTitleClickListener(titleClickListener);
		if(selectedDate != null) {
	        scrollToDate(selectedDate);
        }
	}
	

	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {


		@Override
		public void onLogoClick(View v) {
			//base do nothing 
			if (!StringUtil.isEmpty(codeTitle)) {
				
			}
		}

	};
}
