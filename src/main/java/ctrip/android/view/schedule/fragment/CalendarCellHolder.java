/*
 * Per-cell state tied to a ScheduleCalendarViewBase, with startIndex and endIndex starting at -1.
 */
package ctrip.android.view.schedule.fragment;

class CalendarCellHolder {
   final ScheduleCalendarViewBase calendarView;
   int startIndex;
   int endIndex;
   int index;
   CalendarCellHolder(ScheduleCalendarViewBase my) {
      calendarView = my;
      startIndex = -1;
      endIndex = -1;
   }
}
