/*
 * Reports only single taps to the adapter's touch handler: onSingleTapUp returns true while scroll
 * and fling return false, so those gestures are not consumed by the rows.
 */
package ctrip.base.logical.component.commonview.calender;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CalendarAdapter adapter;

    CalendarGestureListener(CalendarAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public boolean onSingleTapUp(MotionEvent ev) {
        return true;
    }
}
