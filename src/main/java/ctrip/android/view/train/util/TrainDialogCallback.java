/*
 * Chains default methods so a page overrides only what it needs. onCancel is the single abstract
 * method, so every implementer, a lambda included, must supply it.
 */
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
    default void onStart(Object result) {
    }

    /**
     * 请求进行中，带进度对话框的进度消息
     */
    default void onDialogEvent(CtripProcessDialogFragment dialog, Object result) {
        onProcessDialog(dialog, result);
    }

    default void onProcessDialog(CtripProcessDialogFragment dialog, Object result) {
    }

    /**
     * 请求结束，result 为结果
     */
    default void onResult(Object result) {
        onFinish(result);
    }

    default void onFinish(Object result) {
    }

    /**
     * 请求失败，result 为失败信息
     */
    default void onFailed(Object result) {
        onFailure(result);
    }

    default void onFailure(Object result) {
        // Failures end in onFinish too, so a page that overrides only onFinish receives failure
        // info and results through the same method.
        onFinish(result);
    }

    /**
     * 请求被取消
     */
    void onCancel(Object result);
}
