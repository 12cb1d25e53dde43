/*
 * Detects a vertical drag in two steps. onInterceptTouchEvent takes the gesture away from child
 * views once the finger has moved vertically past the touch slop. onTouchEvent then follows the
 * gesture and, on release, compares the final Y with the Y of the press to choose onPullDown or
 * onPullUp. downY and dragging are shared by both methods and reset on every press.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A panel that the user pulls down into view or pushes up out of it: a vertical drag past the
 * touch slop tells the PullDownAnimationCallBack, which moves the panel (PullDownAnimation).
 */
public class CtripPullDownView extends LinearLayout {

	private PullDownAnimationCallBack animationCallBack;
	private final int touchSlop;
	private float downY;
	private boolean dragging;

	public CtripPullDownView(Context context) {
		this(context, null);
	}

	public CtripPullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The scaled touch slop in pixels for this display; smaller movements count as taps.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAnimationCallBack(PullDownAnimationCallBack callBack) {
		this.animationCallBack = callBack;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only vertical distance counts. For example, with a slop of 8px, a 10px move either
			// up or down starts the drag, while any horizontal distance is ignored.
			if (Math.abs(event.getY() - downY) > touchSlop) {
				dragging = true;
				// Returning true sends the rest of the gesture to onTouchEvent and cancels it for
				// the child. onTouchEvent then sees no press, so downY from here and dragging stay
				// as set.
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			// Returns true on the press so that the move and release events still arrive when no
			// child took the touch.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(event.getY() - downY) > touchSlop) {
				dragging = true;
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging && animationCallBack != null) {
				// Only the release point matters, not the path. A release exactly at downY after a
				// drag counts as a pull up.
				if (event.getY() > downY) {
					animationCallBack.onPullDown();
				} else {
					animationCallBack.onPullUp();
				}
			}
			// Reset so that a following tap cannot fire a callback.
			dragging = false;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
