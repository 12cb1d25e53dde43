/*
 * The view builds a month title, a row of weekday names and a six-row week list whose rows come
 * from a WheelCalendarAdapter. setDate drives the display in three steps: it hands the date to the
 * adapter, updates the title and the adapter's month, then scrolls to the date's week. The
 * settingDate flag separates those programmatic updates from other calls to setMonthDisplayed.
 * Only the other calls pass the adapter's date on to the date picker. The package-private finals
 * are fixed display settings that never change after construction.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A calendar of weeks, one row (WeekRowView) a week from minDate to maxDate, under the name of the
 * month shown and the names of the week days. A tapped day becomes the chosen date and is told to
 * the date picker that holds this view.
 */
public class CtripWheelCalendarView extends LinearLayout {

	private static final long MILLIS_IN_DAY = 86400000L;
	private static final long MILLIS_IN_WEEK = 7L * MILLIS_IN_DAY;

	final boolean showWeekNumber = false;
	final int daysPerWeek = 7;
	final int shownWeekCount = 6;
	final int firstDayOfWeek;
	final Calendar tempDate = Calendar.getInstance();
	final Calendar minDate = Calendar.getInstance();
	final Calendar maxDate = Calendar.getInstance();
	final int selectedWeekBackgroundColor = 0x330066ff;
	final int focusedMonthDateColor = 0xff333333;
	final int unfocusedMonthDateColor = 0xff999999;
	final int weekNumberColor = 0xff999999;
	final int weekSeparatorLineColor = 0x19000000;
	final int weekSeparatorLineWidth = 1;
	final int dateTextSize;
	final Drawable selectedDateVerticalBar = new ColorDrawable(0xff1491c5);
	final int selectedDateVerticalBarWidth;
	final ListView listView;

	private final TextView monthName;
	private final WheelCalendarAdapter adapter;
	private CtripWheelDatePicker datePicker;
	private boolean settingDate;

	public CtripWheelCalendarView(Context context) {
		this(context, null);
	}

	public CtripWheelCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Taken once from the default locale's Calendar; both the weekday header and the week
		// counting start from this day.
		firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
		dateTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
				getResources().getDisplayMetrics());
		selectedDateVerticalBarWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
				getResources().getDisplayMetrics());
		// clear() drops the time of day that getInstance carried, so both bounds sit at midnight.
		minDate.clear();
		minDate.set(1900, Calendar.JANUARY, 1);
		maxDate.clear();
		maxDate.set(2100, Calendar.DECEMBER, 31);

		monthName = new TextView(context);
		monthName.setGravity(Gravity.CENTER);
		monthName.setPadding(0, 8, 0, 8);
		addView(monthName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout dayNames = new LinearLayout(context);
		String[] shortWeekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
		for (int i = 0; i < daysPerWeek; i++) {
			TextView dayName = new TextView(context);
			dayName.setGravity(Gravity.CENTER);
			// getShortWeekdays is indexed 1 to 7 with Sunday as 1, and the modulo rotates the
			// names to start from firstDayOfWeek. Example: with Monday (2) first, i = 6 gives
			// (1+6)%7+1 = 1, so Sunday comes last.
			dayName.setText(shortWeekdays[(firstDayOfWeek - 1 + i) % daysPerWeek + 1]);
			dayNames.addView(dayName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(dayNames, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		listView = new ListView(context);
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				getResources().getDisplayMetrics());
		// The list is exactly six 40 dp rows tall, so six weeks are visible at once.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight * shownWeekCount));
		adapter = new WheelCalendarAdapter(this, context);
		listView.setAdapter(adapter);
		// No date is reported here: the date picker is still null, and setDate raises settingDate
		// anyway.
		setDate(Calendar.getInstance());
	}

	void setDatePicker(CtripWheelDatePicker datePicker) {
		this.datePicker = datePicker;
	}

	boolean isRtlLayout() {
		return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	/** Whole weeks from the first row (the week of minDate) to the given date. */
	int getWeeksSinceMinDate(Calendar date) {
		// Adding each calendar's zone offset at its own instant turns both instants into local
		// wall-clock millis, so a daylight-saving shift does not cost a day.
		long endTimeMillis = date.getTimeInMillis() + date.getTimeZone().getOffset(date.getTimeInMillis());
		long startTimeMillis = minDate.getTimeInMillis() + minDate.getTimeZone().getOffset(minDate.getTimeInMillis());
		// This is the number of days from the start of minDate's week to minDate itself. Example:
		// if minDate falls on the second day of the week, the offset is 1 day, and a date 6 days
		// after minDate gives (6+1)/7 = 1, the second row.
		long dayOffsetMillis = ((minDate.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + daysPerWeek) % daysPerWeek)
				* MILLIS_IN_DAY;
		// Integer division truncates. A date before minDate can come out as zero or negative, and
		// setDate clamps that.
		return (int) ((endTimeMillis - startTimeMillis + dayOffsetMillis) / MILLIS_IN_WEEK);
	}

	/** Shows the month of the date; a day tapped in the calendar goes on to the date picker. */
	void setMonthDisplayed(Calendar calendar) {
		monthName.setText(String.format(Locale.getDefault(), "%d-%02d", calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1));
		adapter.setDisplayedMonth(calendar.get(Calendar.MONTH));
		// settingDate breaks a loop. The picker's changeDate calls updateDate, which calls setDate
		// and comes back here, and the flag prevents a second report.
		if (!settingDate && datePicker != null) {
			Calendar chosen = adapter.getBaseCalendar();
			datePicker.onCalendarDateSelected(chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH),
					chosen.get(Calendar.DAY_OF_MONTH));
		}
	}

	/** Chooses the date and scrolls to its week. */
	public void setDate(Calendar date) {
		settingDate = true;
		adapter.setBaseDate(date);
		setMonthDisplayed(date);
		// The row one week above the date's week is selected, so the chosen week sits second from
		// the top. The week of minDate clamps to row 0.
		listView.setSelection(Math.max(0, getWeeksSinceMinDate(date) - 1));
		settingDate = false;
	}

	public Calendar getDate() {
		return adapter.getBaseCalendar();
	}
}
