/*
 * Receives callbacks from SwipeTouchListener: each raw event, the raw screen positions of down and
 * up, and per-move position changes.
 */
package ctrip.android.view.schedule.touch;

import android.view.MotionEvent;

public interface TouchCallback {
    void onTouchEvent(MotionEvent event);

    void onMove(float x, float y);

    void onUp(float x, float y);

    void onDown(float x, float y);

}
