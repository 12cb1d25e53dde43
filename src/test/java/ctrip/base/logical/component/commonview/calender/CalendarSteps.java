package ctrip.base.logical.component.commonview.calender;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.DateUtil;

import java.util.Calendar;

/** Steps on the calendar screen that the calendar tests share: a tap on a day of the month rows. */
public class CalendarSteps {

    /** Taps the first selectable day from two days on, within the 20 days after; the day tapped, or null. */
    public static CalendarDay tapDayFromTwoDaysOn(CalendarSelectActivity activity) {
        // From two days on to 20 days after that: today + 2 through today + 22.
        Calendar from = DateUtil.getCurrentCalendar();
        from.add(Calendar.DATE, 2);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DATE, 20);
        return tapFirstSelectableDay(activity, from, to);
    }

    /**
     * Taps, on the calendar screen, the first selectable day from min to max (the first week row
     * that has one); the day tapped, or null.
     */
    public static CalendarDay tapFirstSelectableDay(CalendarSelectActivity activity, Calendar min, Calendar max) {
        ListView list = (ListView) activity.findViewById(R.id.calendar_list);
        assertNotNull(list);
        // Rows exist as children only after measure and layout, here at 720x1280.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Fails early if layout gave the list two children or fewer.
        assertTrue(list.getChildCount() > 2);

        // the first week row with a selectable day in the range: tap that day
        CalendarDay picked = null;
        for (int r = 0; r < list.getChildCount() && picked == null; r++) {
            View child = list.getChildAt(r);
            // Only CalendarDayView children of view type 2 are scanned for days; other children
            // are skipped.
            if (!(child instanceof CalendarDayView) || ((CalendarDayView) child).getViewType() != 2) {
                continue;
            }
            CalendarDayView row = (CalendarDayView) child;
            for (int i = 0; i < 7; i++) {
                // Centre of cell i, each cell cellSize + 2 * scale wide: cellSize 96 and scale 2
                // make 100 px cells, so i = 3 gives x = 350.
                float x = (i + 0.5f) * (row.cellSize + 2 * row.scale);
                CalendarDay day = row.getDayAt(x);
                // min is taken at midnight, so a day equal to min counts even when min carries the
                // current time; max is used as given.
                if (day != null && day.isSelectable() && !day.getCalendar().before(midnight(min))
                        && !day.getCalendar().after(max)) {
                    picked = day;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0);
                    MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0);
                    row.dispatchTouchEvent(down);
                    row.dispatchTouchEvent(up);
                    // One tap only: break ends this row, and picked ends the row loop.
                    break;
                }
            }
        }
        // null when no row held a selectable day in range.
        return picked;
    }

    private static Calendar midnight(Calendar day) {
        // A clone, so the caller's min keeps its time.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
