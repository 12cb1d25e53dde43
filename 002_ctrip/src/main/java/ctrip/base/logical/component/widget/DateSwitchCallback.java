package ctrip.base.logical.component.widget;

/** Told when a date switch view's date is tapped, or picked from its pop-up. */
public interface DateSwitchCallback {

  void onDateClick(String startDate, String endDate);

  void onPopUpDateClick(String startDate, String endDate);
}
