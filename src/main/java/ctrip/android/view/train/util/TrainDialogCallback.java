package ctrip.android.view.train.util;

import ctrip.android.view.view.CtripProcessDialogFragment;

/**
 * 火车票请求的回调。TrainOrderManager 通过 onStart、onDialogEvent、onResult、onFailed/onFailure、onCancel 通知；
 * 页面可实现 onStart、onProcessDialog、onFinish、onCancel，未实现的通知转到这些方法。
 */
public interface TrainDialogCallback {

    /**
     * 请求开始
     */
    default void onStart(Object obj) {
    }

    /**
     * 请求进行中，带进度对话框的进度消息
     */
    default void onDialogEvent(CtripProcessDialogFragment dialog, Object obj) {
        onProcessDialog(dialog, obj);
    }

    default void onProcessDialog(CtripProcessDialogFragment dialog, Object obj) {
    }

    /**
     * 请求结束，obj 为结果
     */
    default void onResult(Object obj) {
        onFinish(obj);
    }

    default void onFinish(Object obj) {
    }

    /**
     * 请求失败，obj 为失败信息
     */
    default void onFailed(Object obj) {
        onFailure(obj);
    }

    default void onFailure(Object obj) {
        onFinish(obj);
    }

    /**
     * 请求被取消
     */
    void onCancel(Object obj);
}
