/*
 * Callback fired repeatedly while a FrameAnimator runs; the animator is passed in, so the listener
 * can cancel it.
 */
package ctrip.base.logical.component.animator.core;

/**
 * Hears every frame of a running FrameAnimator: the time since it started and since the last
 * frame, in ms.
 */
public interface FrameUpdateListener {
    void onFrameUpdate(FrameAnimator animation, long totalTime, long deltaTime);
}
