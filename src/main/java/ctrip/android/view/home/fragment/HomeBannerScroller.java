/*
 * Both startScroll forms pass the pager's start point and distance through unchanged and replace
 * only the duration, so a swipe settling and a programmatic page change animate the same way.
 */
package ctrip.android.view.home.fragment;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller for the home banner pager: a page change slides over a fixed 800 ms with the given
 * interpolator, slower than the pager's default, whatever duration the pager asks for.
 */
class HomeBannerScroller extends Scroller {
	private static final int SCROLL_DURATION = 800;
	final CtripHomeIndexFragment fragment;

	HomeBannerScroller(CtripHomeIndexFragment fragment, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.fragment = fragment;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// The four-argument form would otherwise use Scroller's own default duration.
		super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
	}
}
