/*
 * Works like AddCardAnimationListener, but sets animationState to 2 while its animation runs and
 * to 0 at the end. This lets the fragment tell the two animations apart.
 */
package ctrip.android.view.schedule.fragment;

import android.view.animation.Animation;

class AddCardExpandAnimationListener implements Animation.AnimationListener {
   final ScheduleAddCardFragment fragment;
   AddCardExpandAnimationListener(ScheduleAddCardFragment my) {
      fragment = my;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      fragment.animationState = 0;
   }

   @Override
   public void onAnimationRepeat(Animation animation) {

   }

   @Override
   public void onAnimationStart(Animation animation) {
      fragment.animationState = 2;
   }

}
