/*
 * Callback that receives a chosen Calendar date together with an int identify value.
 */
package ctrip.android.view.schedule.fragment;

import java.util.Calendar;

public interface CalendarDateSelectedListener {
   void onDateSelected(Calendar date, int identify);
}
