/*
 * Records on the owning ScheduleAddCardFragment whether the attached animation is running:
 * animationState becomes 1 when it starts and returns to 0 when it ends.
 */
package ctrip.android.view.schedule.fragment;

import android.view.animation.Animation;

class AddCardAnimationListener implements Animation.AnimationListener {
   final ScheduleAddCardFragment fragment;
   AddCardAnimationListener(ScheduleAddCardFragment my) {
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
      fragment.animationState = 1;
   }

}
