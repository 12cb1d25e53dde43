/*
 * Wraps a platform TimeAnimator and forwards each tick to one optional listener. The listener can
 * be set or replaced at any time, even while the animator runs, and while it is null the ticks
 * just pass.
 */
package ctrip.base.logical.component.animator.core;

import android.animation.TimeAnimator;

/**
 * An animator with no end and no values: it calls its FrameUpdateListener on every display frame
 * until it is cancelled (the platform's TimeAnimator does the timing).
 */
public class FrameAnimator {

    /**
     * Created with the object; the same TimeAnimator is reused across start and cancel.
     */
    private final TimeAnimator timeAnimator = new TimeAnimator();
    private FrameUpdateListener frameUpdateListener;

    public FrameAnimator() {
        timeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                // Read on every tick, so a listener set after start() takes effect from the next
                // frame; a null listener skips the frame.
                if (frameUpdateListener != null) {
                    // Passes this wrapper, not the TimeAnimator, so listeners see only the
                    // FrameAnimator API.
                    frameUpdateListener.onFrameUpdate(FrameAnimator.this, totalTime, deltaTime);
                }
            }
        });
    }

    public void setFrameUpdateListener(FrameUpdateListener listener) {
        this.frameUpdateListener = listener;
    }

    public void start() {
        timeAnimator.start();
    }

    public void cancel() {
        timeAnimator.cancel();
    }

    /**
     * True from start() until cancel(), as the TimeAnimator reports it.
     */
    public boolean isStarted() {
        return timeAnimator.isStarted();
    }
}
