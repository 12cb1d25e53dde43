/*
 * Linear interpolation for boxed ints, used by value animators; the result is truncated toward
 * zero.
 */
package ctrip.base.logical.component.animator.animation;

import android.animation.TypeEvaluator;

/**
 * Evaluates an int between the start and end values for the given fraction of the animation.
 */
public class IntegerEvaluator implements TypeEvaluator<Integer> {

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int start = startValue;
        // Example: start 10, end 20 and fraction 0.55 give 10 + 5.5 = 15.5, cast to 15. A null
        // start or end throws on unboxing.
        return (int) (start + fraction * (endValue - start));
    }
}
