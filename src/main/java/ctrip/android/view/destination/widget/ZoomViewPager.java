/*
 * Gives up touch handling while noSwipe is set: both interception and paging return false, so
 * events reach the zoomed child. zoomedView is the image that set the flag.
 */
package ctrip.android.view.destination.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager of ZoomImageViews: while an image is zoomed in (noSwipe), a drag moves the image, not
 * the page; resetZoom brings the zoomed image back and lets the pages swipe again.
 */
public class ZoomViewPager extends ViewPager {

	/** True while an image of the pager is zoomed in. */
	public boolean noSwipe;
	/**
	 * Set and cleared by ZoomImageView; package-private, so only classes of this package change
	 * it.
	 */
	ZoomImageView zoomedView;

	public ZoomViewPager(Context context) {
		this(context, null);
	}

	public ZoomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void resetZoom() {
		if (zoomedView != null) {
			zoomedView.resetZoom();
		}
		zoomedView = null;
		noSwipe = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (noSwipe) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (noSwipe) {
			return false;
		}
		return super.onTouchEvent(event);
	}
}
