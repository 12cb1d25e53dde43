/*
 * Three wheels and the calendar all feed a single path: changeDate calls updateDate, which clamps
 * the day, sets the wheels and pushes the date to the calendar, and then changeDate tells the
 * listener. updateDate alone never notifies, so dates set through the constructor, init or
 * updateDate are shown without a report. The month wheel shows 1 to 12, while the fields and the
 * listener use Calendar's months from 0.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a date on three wheels, year, month and day, with a calendar of the weeks below them: a
 * turned wheel or a tapped day changes the date and tells the DateChangedListener. The month
 * counts from 0, as in Calendar.
 */
public class CtripWheelDatePicker extends LinearLayout {

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;
	private final CtripWheelCalendarView calendarView;
	private DateChangedListener dateChangedListener;
	private int year;
	private int month;
	private int day;

	public CtripWheelDatePicker(Context context) {
		this(context, null);
	}

	public CtripWheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout wheels = new LinearLayout(context);
		wheels.setGravity(Gravity.CENTER);
		yearPicker = new NumberPicker(context);
		// This is the same range as the calendar's minDate and maxDate.
		yearPicker.setMinValue(1900);
		yearPicker.setMaxValue(2100);
		monthPicker = new NumberPicker(context);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		dayPicker = new NumberPicker(context);
		dayPicker.setMinValue(1);
		wheels.addView(yearPicker);
		wheels.addView(monthPicker);
		wheels.addView(dayPicker);
		addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		calendarView = new CtripWheelCalendarView(context);
		calendarView.setDatePicker(this);
		addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		NumberPicker.OnValueChangeListener wheelListener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// All three wheels are read rather than newVal, so whichever wheel turned, the
				// full date is rebuilt. One is subtracted to turn the wheel's month back into
				// Calendar's month from 0.
				changeDate(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
			}
		};
		yearPicker.setOnValueChangedListener(wheelListener);
		monthPicker.setOnValueChangedListener(wheelListener);
		dayPicker.setOnValueChangedListener(wheelListener);
		Calendar today = Calendar.getInstance();
		updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
	}

	/** Shows the date and tells the listener its later changes. */
	public void init(int year, int monthOfYear, int dayOfMonth, DateChangedListener listener) {
		this.dateChangedListener = listener;
		// The listener is stored first, but updateDate does not notify, so the date passed to init
		// is never reported.
		updateDate(year, monthOfYear, dayOfMonth);
	}

	/** Shows the date, the day kept within its month. */
	public void updateDate(int year, int monthOfYear, int dayOfMonth) {
		Calendar date = Calendar.getInstance();
		date.clear();
		// Setting day 1 first lets getActualMaximum measure the target month and not a month
		// rolled over from an overlong day. Example: a non-leap February gives 28.
		date.set(year, monthOfYear, 1);
		int maxDay = date.getActualMaximum(Calendar.DAY_OF_MONTH);
		this.year = year;
		this.month = monthOfYear;
		// The day is clamped, not rolled over: day 31 in a 30-day month becomes 30, and 0 or less
		// becomes 1.
		this.day = Math.max(1, Math.min(dayOfMonth, maxDay));
		date.set(Calendar.DAY_OF_MONTH, this.day);
		yearPicker.setValue(this.year);
		monthPicker.setValue(this.month + 1);
		// The maximum is set before the value, so a day above the old maximum fits the wheel's
		// range.
		dayPicker.setMaxValue(maxDay);
		dayPicker.setValue(this.day);
		// The clamped date is pushed into the calendar, and the calendar's settingDate flag keeps
		// it from being reported back here.
		calendarView.setDate(date);
	}

	/** A day tapped in the calendar. */
	void onCalendarDateSelected(int year, int monthOfYear, int dayOfMonth) {
		changeDate(year, monthOfYear, dayOfMonth);
	}

	private void changeDate(int year, int monthOfYear, int dayOfMonth) {
		updateDate(year, monthOfYear, dayOfMonth);
		if (dateChangedListener != null) {
			// The clamped fields are reported, not the arguments. Example: a request for day 31 in
			// a 30-day month reports 30.
			dateChangedListener.onDateChanged(this, this.year, this.month, this.day);
		}
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDayOfMonth() {
		return day;
	}
}
