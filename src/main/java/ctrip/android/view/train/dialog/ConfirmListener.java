/*
 * Callback run when the input dialog's confirm button is pressed.
 */
package ctrip.android.view.train.dialog;

public interface ConfirmListener {
    public void onConfirm();
}
