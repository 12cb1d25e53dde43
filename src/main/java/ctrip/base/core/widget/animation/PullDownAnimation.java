/*
 * Animates the panel by rewriting its top margin on every frame, not by transforming its drawing,
 * so the views below it move up or down with it. The start margin and the panel's height are read
 * when the animation is built. Build it only after layout: before layout getHeight() is 0, and a
 * pull-up would then end at margin 0.
 */
package ctrip.base.core.widget.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a panel in a LinearLayout (or any parent with margins) by its top margin: pulled up, it
 * ends at minus its height, out of view above; pulled down, at 0, in full view.
 */
public class PullDownAnimation extends Animation {

	private final View view;
	private final ViewGroup.MarginLayoutParams params;
	private final int startMargin;
	private final int endMargin;

	/**
	 * @param view the panel
	 * @param duration in milliseconds
	 * @param pullUp true to move the panel up out of view, false to bring it down into view
	 */
	public PullDownAnimation(View view, int duration, boolean pullUp) {
		this.view = view;
		// The cast needs MarginLayoutParams; other layout params throw ClassCastException here.
		this.params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		this.startMargin = params.topMargin;
		this.endMargin = pullUp ? -view.getHeight() : 0;
		setDuration(duration);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear between the two margins. With start 0, height 200 and pullUp, the margin is -100
		// at time 0.5 and -200 at 1.
		params.topMargin = startMargin + (int) ((endMargin - startMargin) * interpolatedTime);
		// Changing the params alone does not move the view; a new layout pass is needed.
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
