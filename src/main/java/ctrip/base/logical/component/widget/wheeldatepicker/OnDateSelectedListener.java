/*
 * Single-method callback that carries a picked date as three separate ints.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

/** Told the date picked on a wheel date picker; the month counts from 1. */
public interface OnDateSelectedListener {

  void onDateSelected(int year, int month, int day);
}
