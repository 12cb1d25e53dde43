/*
 * Runs a two-step date pick for a flight calendar. A first tap inside minDate..maxDate sets the
 * departure, builds the window of allowed return days and flips isDepartSelecting, so the next tap
 * picks the return. A second tap inside that window sets arriveDate and reports both dates through
 * doubleDateListener. readExtraData trims the window loaded by the parent to maxDate and keeps its
 * start from falling before the departure.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;

import java.util.Calendar;

import ctrip.base.logical.component.commonview.calendardata.CalendarDay;
import ctrip.foundation.util.DateUtil;

/**
 * description: 双日单程日历View定制国际机票逻辑，
 * 默认返回日期为出发日期后3天，超出maxDate时取maxDate
 */

public class CtripCalendarViewForDoubleFlightGlobal extends CtripCalendarViewForDouble {

    public CtripCalendarViewForDoubleFlightGlobal() {
    }

    public static CtripCalendarViewForDoubleFlightGlobal newInstance2(Bundle args) {
        CtripCalendarViewForDoubleFlightGlobal montherView = new CtripCalendarViewForDoubleFlightGlobal();
        montherView.setArguments(args);
        return montherView;
    }

    @Override
    protected void onDaySelected(CalendarDay date) {
        Calendar selectedDate = date.getDate();
        if (isDepartSelecting) {
            if (minDate == null || selectedDate.before(minDate) || maxDate == null
                    || selectedDate.after(maxDate)) {
                return;
            }
            departDate = (Calendar) selectedDate.clone();

            // The earliest return is the departure day, or the next day when canChooseSameDay is
            // false; a departure on Mar 10 gives Mar 11.
            lastSelectableDate = (Calendar) selectedDate.clone();
            if (!canChooseSameDay) {
                lastSelectableDate.add(Calendar.DATE, 1);
            }
            if (DateUtil.isAfter(lastSelectableDate, maxDate, 2)) {
                lastSelectableDate = (Calendar) maxDate.clone();
            }
            // With delayOffset -1 the previous maxSelectableDate is kept and only clamped to
            // maxDate below.
            if (delayOffset != -1) {
                maxSelectableDate = (Calendar) selectedDate.clone();
                maxSelectableDate.add(Calendar.DATE, delayOffset);
            }
            if (DateUtil.isAfter(maxSelectableDate, maxDate, 2)) {
                maxSelectableDate = (Calendar) maxDate.clone();
            }

            // A return left outside the new window is replaced by departure plus three days and
            // then capped at maxDate. Departing Mar 10 with a return of Mar 5 gives Mar 13, or Mar
            // 12 when maxDate is Mar 12.
            if (arriveDate.before(lastSelectableDate) || arriveDate.after(maxSelectableDate)) {
                arriveDate = (Calendar) selectedDate.clone();
                arriveDate.add(Calendar.DATE, 3);
            }

            if (arriveDate.after(maxDate)) {
                arriveDate = (Calendar) maxDate.clone();
            }
            // From here on, the next tap is handled by the return branch below.
            isDepartSelecting = false;
            refreshTabs();
        } else {
            // Taps before the window exists or outside lastSelectableDate..maxSelectableDate are
            // ignored.
            if (lastSelectableDate == null || selectedDate.before(lastSelectableDate)
                    || maxSelectableDate == null || selectedDate.after(maxSelectableDate)) {
                return;
            }
            arriveDate = (Calendar) selectedDate.clone();
            if (doubleDateListener != null) {
                doubleDateListener.onDateRangeChanged(departDate, arriveDate);
            }
        }
        // Only valid taps get here, so the day cells are redrawn with the new selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void readExtraData() {
        super.readExtraData();
        if (lastSelectableDate != null && maxDate != null
                && DateUtil.isAfter(lastSelectableDate, maxDate, 2)) {
            lastSelectableDate = (Calendar) maxDate.clone();
        }
        if (DateUtil.isAfter(maxSelectableDate, maxDate, 2)) {
            maxSelectableDate = (Calendar) maxDate.clone();
        }
        // Runs after the maxDate clamp, so a departure later than the window start moves the start
        // to the departure, plus one day when same-day returns are off.
        if (departDate != null && lastSelectableDate != null &&
                DateUtil.isAfter(departDate, lastSelectableDate, 2)) {
            lastSelectableDate = (Calendar) departDate.clone();
            if (!canChooseSameDay) {
                lastSelectableDate.add(Calendar.DATE, 1);
            }
        }
    }

}
