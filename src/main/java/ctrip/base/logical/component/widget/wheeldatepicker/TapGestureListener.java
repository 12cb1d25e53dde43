/*
 * Gesture listener that reports each single tap-up as handled, so its GestureDetector returns true
 * for taps and the adapter can react.
 */
package ctrip.base.logical.component.widget.wheeldatepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelCalendarAdapter adapter;

    TapGestureListener(WheelCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true; // 总是消费单击事件
    }

}
