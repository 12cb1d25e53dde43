/*
 * Thin wrapper over a platform ValueAnimator built with ofObject: every setter and control call is
 * forwarded as it is, and only setDuration returns the wrapper for chaining.
 */
package ctrip.base.logical.component.animator.animation;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * An animator over values computed by a TypeEvaluator; the evaluator gets every frame's fraction
 * (the platform's ValueAnimator does the timing).
 */
public class PropertyAnimator {

    private final ValueAnimator valueAnimator;

    /**
     * Private, so instances come only from of().
     */
    private PropertyAnimator(ValueAnimator valueAnimator) {
        this.valueAnimator = valueAnimator;
    }

    /**
     * The values are passed straight to ValueAnimator.ofObject, and the evaluator interpolates
     * between them.
     */
    public static PropertyAnimator of(TypeEvaluator<?> evaluator, Object... values) {
        return new PropertyAnimator(ValueAnimator.ofObject(evaluator, values));
    }

    public PropertyAnimator setDuration(long duration) {
        valueAnimator.setDuration(duration);
        return this;
    }

    /**
     * Returns void, unlike setDuration, so it ends a call chain.
     */
    public void setInterpolator(Interpolator interpolator) {
        valueAnimator.setInterpolator(interpolator);
    }

    public void start() {
        valueAnimator.start();
    }

    /**
     * ValueAnimator.cancel stops at the current value instead of jumping to the end value.
     */
    public void cancel() {
        valueAnimator.cancel();
    }
}
