/*
 * Two callbacks, one for the pull-down view opening and one for it closing.
 */
package ctrip.base.logical.component.widget;

/** Told when a CtripPullDownView opens (pulled down) and closes (pushed up). */
public interface PullDownAnimationCallBack {

  void onPullDown();

  void onPullUp();
}
