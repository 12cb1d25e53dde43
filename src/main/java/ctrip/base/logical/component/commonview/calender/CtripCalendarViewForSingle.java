/*
 * Base fragment for picking one date between a lower and an upper bound. readExtraData copies the
 * selected, minimum and maximum dates from the CtripCalendarModel into new Calendars set to
 * midnight, each one only when present. setupTabs then wires the title and scrolls to the selected
 * date. A tapped day inside the bounds becomes selectedDate, is reported to singleDateListener and
 * is passed on to the base class. Days outside the bounds, and any day while a bound is missing,
 * are dropped.
 */
package ctrip.base.logical.component.commonview.calender;

import android.view.View;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class CtripCalendarViewForSingle extends CtripCalendarViewBase {

	protected String titleText;
	protected Calendar minDate = null;
	protected Calendar maxDate = null;
	protected Calendar selectedDate = null;
	private String departText;
	protected String codeTitle = "";

	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
		@Override
		public void onLogoClick(View v) {
			if (!StringUtil.emptyOrNull(codeTitle)) {
			}
		}
	};

	@Override
	protected void setupTabs() {

		titleView.setOnTitleClickListener(titleClickListener);

		if (null != selectedDate) {
			scrollToDate(selectedDate);
		}
	}

	@Override
	protected void onDaySelected(CalendarDay day) {
		Calendar d = day.getCalendar();

		// Bounds are inclusive: a day on minDate or maxDate passes, since only before or after
		// excludes it.
		if (minDate != null && !d.before(minDate) && maxDate != null
				&& !d.after(maxDate)) {
			selectedDate = (Calendar) d.clone();
			if (singleDateListener != null) {
				singleDateListener.onDateSelected(selectedDate);
			}
		} else {
			// Returns before super.onDaySelected, so the base class never sees a rejected day.
			return;
		}
		super.onDaySelected(day);
	}

	@Override
	protected void bindHelper(CalendarDayView helper) {
		CalendarDayView2 view = (CalendarDayView2) helper;
		// Every day view gets the bounds, the current selection and departText.
		view.setRange(minDate, maxDate, selectedDate, departText);
	}

	@Override
	protected CalendarDayView createHelper() {
		return getActivity() != null ? new CalendarDayView2(getActivity())
				: null;
	}

	@Override
	protected void readExtraData() {
		super.readExtraData();

		CtripCalendarModel model = null;
		// This local shadows the selectedDate field; the field gets a fresh midnight Calendar
		// below, and the model's object is only read.
		Calendar selectedDate = null;
		Calendar minData = null;
		Calendar maxData = null;

		if (mExtraData != null) {
			model = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
		}

		if (model != null) {
			this.pageSize = model.getnTotalMonth();
			selectedDate = model.getmSelectedDate();
			minData = model.getmMinDate();
			maxData = model.getmMaxDate();
			this.departText = model.getmDepartText();
			this.codeTitle = model.getmCodeTitle();
			this.titleText = model.getmTitleText();
		}

		if (selectedDate != null) {
			this.selectedDate = DateUtil.getCurrentCalendar();
			this.selectedDate.set(selectedDate.get(Calendar.YEAR),
					selectedDate.get(Calendar.MONTH),
					selectedDate.get(Calendar.DATE), 0, 0, 0);
			this.selectedDate.set(Calendar.MILLISECOND, 0);
		}

		if (minData != null) {
			minDate = DateUtil.getCurrentCalendar();
			minDate.set(minData.get(Calendar.YEAR),
					minData.get(Calendar.MONTH), minData.get(Calendar.DATE), 0,
					0, 0);
			minDate.set(Calendar.MILLISECOND, 0);
		}

		if (maxData != null) {
			maxDate = DateUtil.getCurrentCalendar();
			maxDate.set(maxData.get(Calendar.YEAR),
					maxData.get(Calendar.MONTH), maxData.get(Calendar.DATE), 0,
					0, 0);
			maxDate.set(Calendar.MILLISECOND, 0);
		}

	}

}
