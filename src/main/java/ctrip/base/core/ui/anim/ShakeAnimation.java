/*
 * The rotation is recomputed each frame from the animation's time, and the pivot is taken from the
 * view's current size.
 */
package ctrip.base.core.ui.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shakes a view: it swings a few degrees left and right about its centre, three swings per run,
 * each swing lasting the given time, and comes to rest where it started.
 */
public class ShakeAnimation extends Animation {
	private static final float MAX_DEGREES = 12f;
	private static final int SWINGS = 3;
	private final View view;

	public ShakeAnimation(View view, long swingDuration) {
		this.view = view;
		// The whole run lasts three swings. For example, a swing of 100 ms gives a run of 300 ms.
		setDuration(swingDuration * SWINGS);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Three full sine periods, shrinking linearly to nothing. At t = 1/12: 12 × sin(π/2) ×
		// 11/12 = 11°. At t = 1 the angle is 0°, so the view ends upright.
		float degrees = (float) (MAX_DEGREES * Math.sin(interpolatedTime * SWINGS * 2 * Math.PI) * (1 - interpolatedTime));
		t.getMatrix().setRotate(degrees, view.getWidth() / 2f, view.getHeight() / 2f);
	}
}
