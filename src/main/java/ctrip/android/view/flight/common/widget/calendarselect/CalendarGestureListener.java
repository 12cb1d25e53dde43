/*
 * Gesture callbacks for the day grid's GestureDetector. Scrolls and flings return false, while a
 * single tap-up returns true; that true result lets CalendarMonthAdapter.onTouch treat the touch
 * as a day tap.
 */
package ctrip.android.view.flight.common.widget.calendarselect;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CalendarMonthAdapter adapter;

	CalendarGestureListener(CalendarMonthAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
}
