/*
 * The view carries its own window layout and moves itself by rewriting that layout while the
 * finger drags. A touch that stays within the touch slop is left to ImageView's normal handling,
 * so the click listener fires; one that moves farther becomes a drag, and its release is consumed
 * so no click follows. The caller adds the view to the window manager with getWindowManagerParams
 * before a drag can update it.
 */
package ctrip.android.view.voip;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Floating button shown over other screens while a VoIP call runs; it is added to the window
 * manager with getWindowManagerParams, can be dragged, and a tap goes back to the call screen
 * (the listener CtripVoipActivity sets).
 */
public class CtripDailView extends ImageView {

    /**
     * Shared with the window manager: the caller adds the view with this object, and each drag
     * writes x and y into it and passes it back.
     */
    private final WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
    private final int touchSlop;
    /**
     * Raw screen coordinates of the press; raw values are needed because the window moves under
     * the finger, so view-relative coordinates would shift with it.
     */
    private float downRawX, downRawY;
    private int downX, downY;
    /**
     * Set once a move passes the slop; cleared on each press and after the release.
     */
    private boolean dragging = false;

    public CtripDailView(Context context) {
        super(context);
        // Distance in pixels a finger may wander before a press counts as a drag, scaled for the
        // screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // An overlay window drawn above other screens; FLAG_NOT_FOCUSABLE keeps key input and
        // focus on the window behind it.
        windowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        windowManagerParams.format = PixelFormat.RGBA_8888;
        windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With LEFT|TOP, x and y are offsets from the screen's top-left corner, which the drag
        // arithmetic below assumes.
        windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowManagerParams.x = 0;
        // Starts at the left edge a third of the way down: on a 1920-pixel-high screen y is 640.
        windowManagerParams.y = context.getResources().getDisplayMetrics().heightPixels / 3;
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public WindowManager.LayoutParams getWindowManagerParams() {
        return windowManagerParams;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Records where a possible drag starts and then falls through to super, so the press
            // and click handling sees the press.
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = windowManagerParams.x;
                downY = windowManagerParams.y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once dragging starts it continues even if the finger comes back within the slop.
                // With a slop of 16, dx 10 leaves the view still; dx 20 starts a drag and moves it
                // 20 pixels.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    windowManagerParams.x = downX + (int) dx;
                    windowManagerParams.y = downY + (int) dy;
                    // updateViewLayout throws for a view the window manager doesn't hold, so the
                    // update runs only once the view is attached.
                    if (getParent() != null || getWindowToken() != null) {
                        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                        windowManager.updateViewLayout(this, windowManagerParams);
                    }
                }
                // Moves are consumed here and never reach super, whether or not the view was
                // dragged.
                return true;
            case MotionEvent.ACTION_UP:
                // A release that ends a drag is consumed so the tap listener doesn't fire; a
                // release without a drag goes to super, which performs the click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
