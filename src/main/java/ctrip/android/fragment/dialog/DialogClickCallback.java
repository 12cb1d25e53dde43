/*
 * The two-button dialog runs this first among its positive answers; hotline dialogs skip it.
 */
package ctrip.android.fragment.dialog;

/**
 * Runs when the positive button of a dialog built with setPositiveClickCallBack is pressed.
 */
public interface DialogClickCallback {
  void onConfirm();
}
