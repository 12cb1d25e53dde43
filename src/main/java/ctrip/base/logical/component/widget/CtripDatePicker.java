/*
 * Inflates three NumberPicker wheels, limiting years to 1900–2100, months to 1–12 and days to the
 * length of the chosen month. A change of year or month recomputes the day limit. updateDate and
 * getMonth convert between the callers' 0-based month and the wheel's 1-based value. The picker
 * opens on today's date.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import ctrip.android.unicom.R;

/** Year, month and day wheels; the month counts from 0 as in Calendar. */
public class CtripDatePicker extends FrameLayout {

  protected final NumberPicker yearPicker;
  protected final NumberPicker monthPicker;
  protected final NumberPicker dayPicker;

  public CtripDatePicker(Context context) {
    this(context, null);
  }

  public CtripDatePicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CtripDatePicker(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutInflater.from(context).inflate(R.layout.widget_date_picker, this, true);
    yearPicker = (NumberPicker) findViewById(R.id.year);
    monthPicker = (NumberPicker) findViewById(R.id.month);
    dayPicker = (NumberPicker) findViewById(R.id.day);
    yearPicker.setMinValue(1900);
    yearPicker.setMaxValue(2100);
    monthPicker.setMinValue(1);
    monthPicker.setMaxValue(12);
    dayPicker.setMinValue(1);
    // Only year and month change the month's length, so the day wheel itself is not listened to.
    NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDayRange();
      }
    };
    yearPicker.setOnValueChangedListener(dayRange);
    monthPicker.setOnValueChangedListener(dayRange);
    Calendar today = Calendar.getInstance();
    updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
  }

  private void updateDayRange() {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    // Clearing first and using day 1 makes getActualMaximum give the length of exactly that month.
    // For example, 2024 with wheel month 2 gives 29, and 2023 gives 28.
    calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
    // When the shown day is past the new limit, NumberPicker lowers it to the limit; for example,
    // 31 becomes 30 on moving to April.
    dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
  }

  public void updateDate(int year, int monthOfYear, int dayOfMonth) {
    yearPicker.setValue(year);
    monthPicker.setValue(monthOfYear + 1);
    // NumberPicker.setValue does not call the change listener, so the range is updated here by
    // hand. It is done before the day is set so that, for example, a 31 is not cut by the previous
    // month's limit of 30.
    updateDayRange();
    dayPicker.setValue(dayOfMonth);
  }

  public int getYear() {
    return yearPicker.getValue();
  }

  public int getMonth() {
    // Returned 0-based, as Calendar expects.
    return monthPicker.getValue() - 1;
  }

  public int getDayOfMonth() {
    return dayPicker.getValue();
  }
}
