/*
 * Animation listener that records on the memo edit fragment whether its opening animation is
 * running: animState is 1 from start until the animation ends, then 0.
 */
package ctrip.android.view.schedule.fragment;

import android.view.animation.Animation;

class MemoEditAnimListener
    implements android.view.animation.Animation.AnimationListener
{

	/**
	 * Fragment whose animState this listener writes.
	 */
	final ScheduleMemoEditFragment fragment;

    MemoEditAnimListener(ScheduleMemoEditFragment memoEditFragment)
    {
        fragment = memoEditFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        fragment.animState = 0;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // 1 marks the opening animation as running
        fragment.animState = 1;
    }
}
