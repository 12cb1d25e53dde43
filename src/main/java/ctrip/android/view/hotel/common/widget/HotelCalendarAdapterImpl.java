/*
 * setDates rebuilds three parallel lists with one entry per row (the days, the row type and the
 * month title) and then notifies the list. getRowView fills a recycled or new CalendarRangeView
 * from them. onTouch turns a lifted finger on a week row into a HotelCalendarDay for the calendar
 * view, marked selectable when the day falls between minDate and maxDate inclusive.
 */
package ctrip.android.view.hotel.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;

import ctrip.foundation.util.DateUtil;

/**
 * Hotel calendar rows: per month a title row (type 0), a week bar row (type 1) and the week rows
 * (type 2) drawn by CalendarRangeView. Days between minDate and maxDate can be picked.
 */
public class HotelCalendarAdapterImpl extends HotelCalendarAdapter implements View.OnTouchListener {

	private Context context;
	private Calendar minDate;
	private Calendar maxDate;
	private Calendar departDate;
	private String departText;
	private ArrayList<ArrayList<CalendarDay>> rowDays = new ArrayList<ArrayList<CalendarDay>>();
	private ArrayList<Integer> rowTypes = new ArrayList<Integer>();
	private ArrayList<String> rowTitles = new ArrayList<String>();

	public HotelCalendarAdapterImpl(Context context) {
		this.context = context;
	}

	public void setDates(Calendar minDate, Calendar maxDate, Calendar departDate, String departText) {
		this.minDate = minDate;
		this.maxDate = maxDate;
		this.departDate = departDate;
		this.departText = departText;
		rowDays.clear();
		rowTypes.clear();
		rowTitles.clear();
		// Months come from minDate onwards; a month with fewer than eight days is skipped, because
		// its year and month are read from index 7.
		ArrayList<ArrayList<CalendarDay>> months = CalendarMonthProvider.getInstance(
				DateUtil.getCurrentCalendar()).getMonthsFrom(minDate);
		for (ArrayList<CalendarDay> month : months) {
			if (month.size() < 8) {
				continue;
			}
			Calendar c = month.get(7).getDate();
			// Months compare as year*12 + month, so with maxDate in March 2024 (24290), April
			// (24291) stops the loop.
			if (maxDate != null && c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) > maxDate
					.get(Calendar.YEAR) * 12 + maxDate.get(Calendar.MONTH)) {
				break;
			}
			String title = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
			// The title and week bar rows carry empty day lists and the month title.
			for (int type = 0; type < 2; type++) {
				rowDays.add(new ArrayList<CalendarDay>());
				rowTypes.add(type);
				rowTitles.add(title);
			}
			// Whole weeks only: days after the last full group of seven are not shown.
			for (int i = 0; i + 7 <= month.size(); i += 7) {
				rowDays.add(new ArrayList<CalendarDay>(month.subList(i, i + 7)));
				rowTypes.add(2);
				rowTitles.add(title);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Row of the month holding the given date, or -1 when it is not shown.
	 */
	public int getRowOf(Calendar date) {
		if (date != null) {
			for (int i = 0; i < rowDays.size(); i++) {
				for (CalendarDay day : rowDays.get(i)) {
					if (day.isInMonth() && day.getDate().get(Calendar.YEAR) == date.get(Calendar.YEAR)
							&& day.getDate().get(Calendar.MONTH) == date.get(Calendar.MONTH)) {
						// The first match is the month's first week row, because the title and
						// week bar rows hold no days; two rows back is its title row.
						return i < 2 ? 0 : i - 2;
					}
				}
			}
		}
		return -1;
	}

	@Override
	protected int getRowCount() {
		return rowDays.size();
	}

	@Override
	protected View getRowView(int row, View view, ViewGroup parent) {
		CalendarRangeView rangeView;
		if (view instanceof CalendarRangeView) {
			rangeView = (CalendarRangeView) view;
		} else {
			rangeView = new CalendarRangeView(context);
		}
		rangeView.setCalendarViewBase(viewBase);
		rangeView.setDayData(row, rowDays.get(row), rowTypes.get(row), rowTitles.get(row));
		rangeView.setRange(minDate, maxDate, departDate, departText);
		rangeView.setOnTouchListener(this);
		rangeView.setClickable(true);
		return rangeView;
	}

	/**
	 * A tap (finger up) on a week row hands the day under it to the calendar view.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		CalendarRangeView rangeView = (CalendarRangeView) v;
		if (event.getAction() == MotionEvent.ACTION_UP && rangeView.getType() == 2 && viewBase != null) {
			CalendarDay day = rangeView.getDayAtX(event.getX());
			if (day != null && day.isInMonth()) {
				// A day is selectable only when both bounds are set; days outside the bounds still
				// reach onDateSelected, marked unselectable.
				boolean selectable = minDate != null && maxDate != null && !day.getDate().before(minDate)
						&& !day.getDate().after(maxDate);
				viewBase.onDateSelected(new HotelCalendarDay(day, selectable));
			}
		}
		// Returning false lets the view handle the event as well.
		return false;
	}
}
