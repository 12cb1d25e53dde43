package ctrip.base.logical.component.widget;

import java.util.Calendar;

/** Told which date range a date view offers and which date it holds, for a calendar to open. */
public interface CalendarSelectCallback {

  void onCalendarSelect(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String departText);
}
