/*
 * Each call on the lazily created shared instance builds a new AnimationSet of a translate and a
 * fade and starts it on the view. Offsets are fractions of the view's own size, so 1 or -1 moves
 * the view by one full height. animateIn makes the view visible first and can call back when it is
 * done. animateOut starts the set and marks the view gone in the same call.
 */
package ctrip.base.logical.component.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Slides views in and out. Direction DOWN (1) moves the view down by its height (it comes in
 * from above, or leaves downward), UP (2) moves it up; the view fades with the move.
 */
public class ViewAnimationHelper {

  public static final int DOWN = 1;
  public static final int UP = 2;

  private static ViewAnimationHelper instance;

  /**
   * Synchronized, so two threads asking at the same moment still share one instance.
   */
  public static synchronized ViewAnimationHelper getInstance() {
    if (instance == null) {
      instance = new ViewAnimationHelper();
    }
    return instance;
  }

  public void animateIn(View view, int direction, int duration) {
    animateInWithCallback(view, direction, duration, null);
  }

  /** The callback gets a message once the view is in. */
  public void animateInWithCallback(View view, int direction, int duration, final Handler.Callback callback) {
    if (view == null) {
      return;
    }
    view.setVisibility(View.VISIBLE);
    // DOWN starts one height above (-1) and slides to 0. Any other direction value, UP or not,
    // starts one height below (1).
    float from = direction == DOWN ? -1.0F : 1.0F;
    // true makes the set's single interpolator apply to both child animations.
    AnimationSet set = new AnimationSet(true);
    set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
        Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0));
    set.addAnimation(new AlphaAnimation(0.0F, 1.0F));
    // The duration is set on the set, so both the move and the fade use it.
    set.setDuration(duration);
    if (callback != null) {
      set.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // A new empty Message is passed; it carries no data, only the signal that the view is
          // in.
          callback.handleMessage(Message.obtain());
        }
      });
    }
    view.startAnimation(set);
  }

  /** The view leaves and is gone at the end. */
  public void animateOut(final View view, int direction, int duration) {
    // Only a visible view is animated out, so a call on a hidden or gone view does nothing.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return;
    }
    // DOWN ends one height below (1); any other direction value ends one height above (-1).
    float to = direction == DOWN ? 1.0F : -1.0F;
    AnimationSet set = new AnimationSet(true);
    set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, to));
    set.addAnimation(new AlphaAnimation(1.0F, 0.0F));
    set.setDuration(duration);
    view.startAnimation(set);
    // The view is marked gone in the same call that starts the set, not when the animation ends;
    // no listener waits for the end.
    view.setVisibility(View.GONE);
  }
}
