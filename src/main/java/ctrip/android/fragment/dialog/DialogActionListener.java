/*
 * Also answers a hotline dialog's negative button when that dialog replaced a one-button dialog.
 */
package ctrip.android.fragment.dialog;

/**
 * Answers a one-button (SINGLE) dialog; the dialog's tag says which dialog was answered.
 */
public interface DialogActionListener {
  void onSingleBtnClick(String tag);
}
