/*
 * Two callbacks, each given the new date as a Calendar: one for the step back, one for the step
 * forward.
 */
package ctrip.base.logical.component.widget;

import java.util.Calendar;

/** Told the date a train date switch view moved to, one day back or one day on. */
public interface TrainDateClickListener {

  void onPreviousDate(Calendar date);

  void onNextDate(Calendar date);
}
