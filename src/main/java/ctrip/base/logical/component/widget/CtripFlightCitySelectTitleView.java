/*
 * Adds a hook for the end of the swap animation to FlightCtripCityChangeView: the parent's
 * handling runs first, then the switch and positions are reset, and finally the listener, if one
 * is set, is told.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * The departure and arrival cities of the flight board's search, with the swap button between
 * them; the SwapAnimationListener is told when the swap move has ended.
 */
public class CtripFlightCitySelectTitleView extends FlightCtripCityChangeView {

	private SwapAnimationListener swapAnimationListener;

	public CtripFlightCitySelectTitleView(Context context) {
		this(context, null);
	}

	public CtripFlightCitySelectTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnAnimationEndListener(SwapAnimationListener listener) {
		this.swapAnimationListener = listener;
	}

	@Override
	void onSwapEnd(Animation animation) {
		// The parent handles the end first, so the listener is called only after resetSwitch and
		// resetPosition have both run.
		super.onSwapEnd(animation);
		resetSwitch();
		resetPosition();
		if (swapAnimationListener != null) {
			swapAnimationListener.onAnimationEnd();
		}
	}
}
