/*
 * A callback with no arguments, run after the two cities have finished swapping.
 */
package ctrip.base.logical.component.widget;

/** Told when the swap of the two cities of a city title view has finished. */
public interface SwapAnimationListener {

  void onAnimationEnd();
}
