/*
 * Taps a given date on FlightCalendarSelectActivity's list the way a touch would. It unwraps the
 * list's header adapter to reach CalendarMonthAdapter and scans each month's days for the one
 * matching the date. It turns that day's index into a list row and a column, then lays the list
 * out at 720×1280 so the row has a child view. Finally it sends a down event and an up event at
 * the centre of the column. If no day matches, it returns without tapping anything.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

/** A step on the flight calendar screen (its adapter is package-private): a tap on a day of the month rows. */
public class FlightCalendarSteps {

    /** Taps the day in the calendar's week row that holds it, as a finger would. */
    public static void tapDay(FlightCalendarSelectActivity calendar, Calendar day) {
        ListView list = (ListView) calendar.findViewById(R.id.calendar_select_list);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails unless the list's adapter is a HeaderViewListAdapter; the month adapter
        // sits inside it.
        CalendarMonthAdapter months = (CalendarMonthAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int m = 0; m < months.getMonths().size(); m++) {
            for (int i = 0; i < months.getMonths().get(m).size(); i++) {
                if (DateUtil.isSameByLevel(months.getMonths().get(m).get(i).getDate(), day, 2)) {
                    // Days sit seven to a row: the row is the month's row offset, plus 2, plus one
                    // row per full week; for example i = 9 lands 2 + 1 rows past the offset.
                    int row = months.getRowOffsets()[m] + 2 + i / 7;
                    list.setSelection(row);
                    // Measuring and laying out after setSelection creates the visible child views;
                    // without it, getChildAt could return null.
                    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 720, 1280);
                    View week = list.getChildAt(row - list.getFirstVisiblePosition());
                    // The column is i % 7 and the tap lands at its middle: with a row 720 wide and
                    // i = 9, x = 2.5 * 720 / 7 ≈ 257.
                    float x = (i % 7 + 0.5f) * week.getWidth() / 7;
                    long now = SystemClock.uptimeMillis();
                    week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
                    // An up event 50 ms after the down, at the same point, completes the click; y
                    // = 10 sits just inside the top of the row.
                    week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
    }
}
