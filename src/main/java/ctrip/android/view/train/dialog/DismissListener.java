/*
 * Callback run after the input dialog's close button dismisses it.
 */
package ctrip.android.view.train.dialog;

public interface DismissListener {
    /**
     * 关闭弹出框事件
     */
    public void onDismiss();
}
