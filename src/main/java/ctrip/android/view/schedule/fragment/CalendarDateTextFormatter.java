/*
 * Produces text for each end of a date range, given both endpoints.
 */
package ctrip.android.view.schedule.fragment;

import java.util.Calendar;

public interface CalendarDateTextFormatter {
   String formatStart(Calendar start, Calendar end);

   String formatEnd(Calendar start, Calendar end);
}
