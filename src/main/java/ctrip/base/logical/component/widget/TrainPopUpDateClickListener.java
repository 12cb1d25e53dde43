/*
 * A callback with no arguments, run when the middle date of the train date view is tapped.
 */
package ctrip.base.logical.component.widget;

/** Told when the date in the middle of a train date switch view is tapped: a calendar opens. */
public interface TrainPopUpDateClickListener {

  void onPopUpDateClick();
}
