/*
 * Pairs a Calendar date with an index that starts at -1; toString reports only that index.
 */
package ctrip.android.view.schedule.fragment;

import java.util.Calendar;

class CalendarDayItem {
   final ScheduleCalendarViewBase calendarView;
   int currentIndex;
   Calendar date;

   public CalendarDayItem(ScheduleCalendarViewBase my) {
      calendarView = my;
      this.currentIndex = -1;
   }

   @Override
   public String toString() {
      return "currentIndex:" + currentIndex;
   }
}
