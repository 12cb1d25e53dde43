/*
 * Animation listener for the memo edit fragment's closing animation: it sets animState to 2 while
 * running, and when the animation ends it removes the fragment in a transaction and resets
 * animState to 0.
 */
package ctrip.android.view.schedule.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

class MemoEditCloseAnimListener
    implements android.view.animation.Animation.AnimationListener
{

	final ScheduleMemoEditFragment fragment;

    MemoEditCloseAnimListener(ScheduleMemoEditFragment memoEditFragment)
    {
        fragment = memoEditFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.remove(fragment);
        // Commits even if the activity state has already been saved, where commit() would throw.
        transaction.commitAllowingStateLoss();
        fragment.animState = 0;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // 2 marks the closing animation as running
        fragment.animState = 2;
    }
}
