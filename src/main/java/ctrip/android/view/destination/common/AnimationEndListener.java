/*
 * Animation listener with empty start and repeat callbacks, leaving only the end to implement.
 */
package ctrip.android.view.destination.common;

import android.view.animation.Animation;

/**
 * An animation listener for callers that act only when the animation ends.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
        // only the end is of interest
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // only the end is of interest
    }

    /**
     * Declared abstract again, so every subclass must implement the end callback.
     */
    @Override
    public abstract void onAnimationEnd(Animation animation);
}
