/*
 * Also found through the target fragment's tag callback; for a hotline dialog, the negative tag is
 * the replaced dialog's tag.
 */
package ctrip.android.fragment.dialog;

/**
 * Answers a two-button (EXCUTE) dialog; the dialog's tag says which dialog was answered.
 * Dialogs look for it on their target fragment, then on their activity.
 */
public interface DialogButtonListener2 {
  void onPositiveBtnClick(String tag);

  void onNegtiveBtnClick(String tag);
}
