/*
 * Lets an implementer write only onCalendarSelect. The default onObtainCalendarSelected forwards
 * all five arguments unchanged, so the month span becomes totalMonth and the title becomes
 * departText.
 */
package ctrip.base.logical.component.widget;

import java.util.Calendar;

/**
 * Told which date range a date view offers and which date it holds, for a calendar to open; as
 * the date switch view's PopUpDateClickListener.
 */
public interface CalendarSelectCallback extends CtripDateSwitchView.PopUpDateClickListener {

  void onCalendarSelect(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String departText);

  @Override
  default void onObtainCalendarSelected(Calendar minDate, Calendar maxDate, int monthSpan, Calendar selectedDate,
      String title) {
    onCalendarSelect(minDate, maxDate, monthSpan, selectedDate, title);
  }
}
