/*
 * Sends both one-day steps of CtripDateSwitchView's DateClickListener to onDateClick, and pop-up
 * picks to onPopUpDateClick. An implementer writes only those two methods, and the defaults cover
 * the rest.
 */
package ctrip.base.logical.component.widget;

/**
 * Told when a date switch view's date is tapped, or picked from its pop-up. As the view's
 * DateClickListener, a step one day back or one day on is a tapped date.
 */
public interface DateSwitchCallback extends CtripDateSwitchView.DateClickListener {

  void onDateClick(String startDate, String endDate);

  void onPopUpDateClick(String startDate, String endDate);

  @Override
  default void afterDateHasChanged(String startDate, String returnDate) {
    onDateClick(startDate, returnDate);
  }

  @Override
  default void afterNextDateHasChanged(String startDate, String returnDate) {
    onDateClick(startDate, returnDate);
  }
}
