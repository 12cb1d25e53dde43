/*
 * Single-date picker that draws its days with PaintedCalendarView next to a lowest-price list.
 * readExtraData clears a selected date that lies outside the bounds. setupTabs builds a two-line
 * title from a fixed string and titleText. setupAdapter pushes the prices from mViewData into the
 * CalendarDataProvider instance, sizes the pages from today to maxDate and scrolls to the
 * selection. The provider is cleared when the view is destroyed.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.calendardata.CalendarDataProvider;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;

import java.util.Calendar;

public class CtripCalendarViewForSingleNinety extends CtripCalendarViewForSingle{

	public static CtripCalendarViewForSingleNinety newInstance(Bundle args) {
		CtripCalendarViewForSingleNinety fragment = new CtripCalendarViewForSingleNinety();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void onDaySelected(CalendarDay day) {
		super.onDaySelected(day);
	}
	
	@Override
	protected CalendarDayView createHelper() {
		return getActivity() != null ? new PaintedCalendarView(getActivity()) : null;
	}
	
	/*
	 * 读取extra数据，最大最小区间
	 * 如果selected date 没有在，最大最小区间，selected设为空
	 */

	@Override
	protected void readExtraData() {
		super.readExtraData();
		
		// The check needs all three dates; if a bound is missing, any selected date is kept.
		if (selectedDate != null && minDate != null && maxDate != null
				 && (DateUtil.isBefore(selectedDate, minDate, 2)
						|| DateUtil.isAfter(selectedDate, maxDate, 2 )) ) {
			selectedDate = null;
		}
	}
	
	@Override
	protected void setupTabs() {
		if (titleView != null) {
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(CtripBaseApplication.getInstance().getResources().getString(R.string.calendar_flight_ninety_title));

			if (!StringUtil.emptyOrNull(titleText)) {
				ssb.append('\n');
				ssb.append(titleText);
				// Only titleText, after the newline, gets its own text appearance.
				ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.text_12_ffffff),
						ssb.length() - titleText.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			titleView.setTitleText(ssb);
		}
		super.setupTabs();
	}
	
	/*
	 * 传递底价，并按今天到最大日期计算月数
	 */
	@Override
	protected void setupAdapter() {
		super.setupAdapter();
		// mViewData must be a FlightListBaseCacheBean, or the cast throws.
		FlightListBaseCacheBean mObject = (FlightListBaseCacheBean) mViewData;
		CalendarDataProvider.getInstance().setLowestPriceList(mObject.lowestPriceList);
		
		Calendar todayDate = DateUtil.getCurrentCalendar();
		if (todayDate != null && maxDate != null) {
			int DayNum = CalendarDataProvider.getInstance().getMonthCount(todayDate, maxDate);
			
			// Replaces the page count read from the model; if maxDate is null, the model's count
			// stays.
			this.pageSize = DayNum;
		}

		// The base setup runs a second time, now with the recomputed pageSize.
		super.setupAdapter();
		
		if (selectedDate != null ) {
			scrollToDate(selectedDate);
		}
		
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Clears the prices stored in setupAdapter from the provider instance, which other
		// calendar views such as the showboard one also use.
		CalendarDataProvider.getInstance().clear();
	}
}
