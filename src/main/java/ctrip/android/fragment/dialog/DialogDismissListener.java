/*
 * Both defaults do nothing, so a screen only has to override what it uses.
 */
package ctrip.android.fragment.dialog;

/**
 * Another name the screens use for the one-button dialog answer, {@link DialogActionListener};
 * it also hears, under the dialog's tag, when a framework dialog has closed (onDismiss) and when
 * back or a tap outside has cancelled it (onCancel). A screen overrides the ones it needs.
 */
public interface DialogDismissListener extends DialogActionListener {

  default void onDismiss(String tag) {
  }

  default void onCancel(String tag) {
  }
}
