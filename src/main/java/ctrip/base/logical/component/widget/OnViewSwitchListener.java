/*
 * Two callbacks of an image flow: one when a move begins, one with the view and position now
 * shown.
 */
package ctrip.base.logical.component.widget;

import android.view.View;

/** Told when a CtripImageViewFlow starts moving and when it shows another view. */
public interface OnViewSwitchListener {

  void onSwitchStarted();

  void onSwitched(View view, int position);
}
