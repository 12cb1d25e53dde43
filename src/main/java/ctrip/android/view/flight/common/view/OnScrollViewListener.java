/*
 * Tells a tap from a drag by comparing the finger's vertical travel between down and up with the
 * system touch slop. The down position is kept in a view tag between the two events.
 */
package ctrip.android.view.flight.common.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ctrip.android.view.R;

/**
 * Told when a flight card's scroll area is tapped (onRefresh) and when a drag on it ends
 * (onScroll). It is a touch listener, so the cards take it as one; it claims the down event so the
 * end of the gesture reaches it, and passes the down event on to the view itself first.
 */
public interface OnScrollViewListener extends View.OnTouchListener {
    void onRefresh();

    void onScroll(View from, int totalScroll, int downScroll, int screenHeight);

    @Override
    default boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The tag holds the down Y so the up event can work out how far the finger
                // travelled.
                view.setTag(R.id.scroll_view, Float.valueOf(event.getY()));
                view.onTouchEvent(event);
                // Claiming the down event is what makes the later up event arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                Object downY = view.getTag(R.id.scroll_view);
                // Travel is positive when the finger moves down; with no stored down it counts as
                // zero, which is a tap. For example, down at 200 and up at 260 gives 60, a drag
                // whenever the slop is smaller than 60.
                int moved = downY instanceof Float ? (int) (event.getY() - (Float) downY) : 0;
                if (Math.abs(moved) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    onRefresh();
                } else {
                    onScroll(view, view.getScrollY(), moved, view.getRootView().getHeight());
                }
                break;
        }
        // Move and up events are not consumed.
        return false;
    }
}
