/*
 * View holder for one calendar week row, with seven slots each for cell views, day labels and sub
 * labels.
 */
package ctrip.android.view.schedule.fragment;

import android.view.View;
import android.widget.TextView;

class CalendarWeekHolder {
   final ScheduleCalendarViewBase calendarView;
   View row;
   View[] cellViews;
   TextView[] dayLabels;
   TextView[] subLabels;

   CalendarWeekHolder(ScheduleCalendarViewBase my) {
      calendarView = my;
      cellViews = new View[7];
      dayLabels = new TextView[7];
      subLabels = new TextView[7];
   }
}
