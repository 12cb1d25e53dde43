/*
 * The callback through which DatePickerDialog reports the date the user confirmed.
 */
package ctrip.base.logical.component.widget;

/** Told the date set on a CtripDatePicker; the month counts from 0. */
public interface DatePickerListener {

  void onDateSet(CtripDatePicker view, int year, int monthOfYear, int dayOfMonth);
}
