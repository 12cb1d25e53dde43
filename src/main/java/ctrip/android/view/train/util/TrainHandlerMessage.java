/*
 * Bundles a callback with its result and optional dialog, so one posted object can later trigger
 * start, update, finish or cancel. Every step is skipped when the callback is null.
 */
package ctrip.android.view.train.util;

import ctrip.android.view.view.CtripProcessDialogFragment;

/**
 * 经 TrainOrderManager 的 Handler 转到主线程的一条回调消息：回调、结果及进度对话框
 */
public class TrainHandlerMessage {
    private TrainDialogCallback callback;
    private Object result;
    private CtripProcessDialogFragment dialog;

    public TrainHandlerMessage(TrainDialogCallback callback, Object result) {
        // With no dialog given, onUpdate hands null to onDialogEvent.
        this(callback, result, null);
    }

    public TrainHandlerMessage(TrainDialogCallback callback, Object result, CtripProcessDialogFragment dialog) {
        this.callback = callback;
        this.result = result;
        this.dialog = dialog;
    }

    public void onStart() {
        if (callback != null) {
            callback.onStart(result);
        }
    }

    public void onUpdate() {
        if (callback != null) {
            callback.onDialogEvent(dialog, result);
        }
    }

    public void onFinish() {
        if (callback != null) {
            // onResult falls through to onFinish unless the callback overrides it.
            callback.onResult(result);
        }
    }

    public void onCancel() {
        if (callback != null) {
            callback.onCancel(result);
        }
    }
}
