/*
 * Turns the touch stream of a view into callbacks on a TouchCallback. Every raw event is forwarded
 * first; then ACTION_DOWN reports its raw screen position and the down time, ACTION_MOVE reports
 * the change since the previous move, and ACTION_UP reports the lift position and clears the saved
 * move position. Move callbacks are held back until more than 300 ms after the down. The enabled
 * flag blocks every callback but not the tracking, so re-enabling mid-gesture resumes with correct
 * deltas.
 */
package ctrip.android.view.schedule.touch;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    private float downX;
    private float downY;

    private float upX;
    private float upY;
    /**
     * Raw position of the previous move; 0 means no previous move in this gesture.
     */
    private float lastX;
    private float lastY;

    private TouchCallback callback;
    /**
     * Wall-clock time of the last down, used to delay move callbacks.
     */
    private long downTime;
    private long moveTime;
    private boolean enabled = true;


    public SwipeTouchListener(TouchCallback callback) {
        this.callback = callback;
    }

    /**
     * Each of these wrappers drops the callback while disabled, so callers don't need to check the
     * flag.
     */
    private void onDown(float cX, float cY) {
        if (!enabled) {
            return;
        }
        callback.onDown(cX, cY);
    }

    private void onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return;
        }
        callback.onTouchEvent(event);
    }


    private void onUp(float pX, float pY) {
        if (!enabled) {
            return;
        }
        callback.onUp(pX, pY);
    }

    private void onMove(float pX, float pY) {
        if (!enabled) {
            return;
        }
        callback.onMove(pX, pY);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwarded for every action, before any filtering or delta computation.
        onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                onDown(downX, downY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                downX = 0;
                downY = 0;
                // Clearing the last position makes the first move of the next gesture act as a
                // starting point rather than a jump from this gesture's end.
                lastX = 0;
                lastY = 0;
                upX = event.getRawX();
                upY = event.getRawY();
                onUp(upX, upY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float lX = lastX;
                float lY = lastY;
                float cX = event.getRawX();
                float cY = event.getRawY();
                lastX = cX;
                lastY = cY;
                // 首个移动事件没有上一次坐标，不处理
                if (lX == 0 || lY == 0) {
                    // Only records a starting point; a real coordinate of exactly 0 on either axis
                    // is also treated this way, and false is returned for that one event.
                    return false;
                }
                // Delta from the previous move, e.g. last (100, 200) and now (110, 195) give (10,
                // -5).
                float pX = cX - lX;
                float pY = cY - lY;
                moveTime = System.currentTimeMillis();
                // Moves within 300 ms still update the last position, so the first reported delta
                // covers only the step since the previous move, not the distance since the down.
                if (moveTime - downTime > 300) {
                    onMove(pX, pY);
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

}
