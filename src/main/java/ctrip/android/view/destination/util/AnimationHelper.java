/*
 * Builds scale animations for an icon view, all grown from full size around the icon's centre by
 * createScale. startAnimation (animateIcon does the same) starts a beat that repeats until
 * clearAnimation runs, either in stopAnimation or in animateIconSuccess. animateIconSuccess then
 * adds the pop, a single grow-and-return. Every entry point does nothing for a null view.
 */
package ctrip.android.view.destination.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The guide's "like"/"collect" icon animations: a beat that repeats while the request is on its
 * way ({@link #startAnimation}/{@link #animateIcon} until {@link #stopAnimation}), and one pop
 * when it has been done ({@link #animateIconSuccess}, {@link #startIconAnimation}).
 */
public class AnimationHelper {

    private static final long BEAT_DURATION = 400;
    private static final long POP_DURATION = 300;

    /**
     * Scales both axes from 1 to the given factor, pivoting at half the view's own width and
     * height, so the icon grows in place rather than from its top-left corner.
     */
    private static ScaleAnimation createScale(float to, long duration) {
        ScaleAnimation animation = new ScaleAnimation(1f, to, 1f, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    /** Beats the icon until {@link #stopAnimation} is called. */
    public static void startAnimation(View icon) {
        if (icon == null) {
            return;
        }
        ScaleAnimation animation = createScale(1.3f, BEAT_DURATION);
        // INFINITE with REVERSE makes one 400 ms pass grow the icon to 1.3 and the next shrink it
        // back, with no end of its own.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        icon.startAnimation(animation);
    }

    public static void animateIcon(View icon) {
        startAnimation(icon);
    }

    public static void stopAnimation(View icon) {
        if (icon == null) {
            return;
        }
        icon.clearAnimation();
    }

    /** Ends the beat and pops the icon once. */
    public static void animateIconSuccess(View icon) {
        if (icon == null) {
            return;
        }
        icon.clearAnimation();
        startIconAnimation(icon);
    }

    /** Readies the icon for a pop: an earlier animation is taken off and the icon shows. */
    public static void prepareIconAnimation(View icon) {
        if (icon == null) {
            return;
        }
        icon.clearAnimation();
        icon.setVisibility(View.VISIBLE);
    }

    /** Pops the icon once: it grows and comes back. */
    public static void startIconAnimation(View icon) {
        if (icon == null) {
            return;
        }
        // Each leg gets half of POP_DURATION: 150 ms up to 1.5, then 150 ms back through the
        // single reverse repeat, so the pop takes 300 ms and ends at normal size.
        ScaleAnimation animation = createScale(1.5f, POP_DURATION / 2);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        icon.startAnimation(animation);
    }
}
