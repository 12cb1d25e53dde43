/*
 * A callback with no arguments, run when the phone bar's title is tapped.
 */
package ctrip.base.logical.component.widget;

/** Told when the title of a contact phone bar is tapped. */
public interface PhoneTitleClickCallBack {

  void onPhoneTitleClick();
}
