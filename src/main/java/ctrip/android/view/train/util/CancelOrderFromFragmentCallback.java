/*
 * Turns the outcome of a cancel request into UI. A successful TrainResponse continues to
 * TrainOrderManager.handleCancelSuccess with the stored fragment, request code and callback. A
 * failed response or onFailure shows the cancel-failed dialog under a fixed tag. onDialogEvent and
 * onCancel have empty bodies, so on those paths the progress dialog is left as it is.
 */
package ctrip.android.view.train.util;

import android.support.v4.app.Fragment;

import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.train6.model.TrainResponse;

/**
 * Handles the result of an order cancel request. The progress dialog is dismissed on every
 * outcome.
 */
class CancelOrderFromFragmentCallback implements TrainDialogCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    final Fragment fragment;
    /**
     * Used only to pass on to handleCancelSuccess.
     */
    final int requestCode;
    final CtripProcessDialogFragment showDialog;
    
    CancelOrderFromFragmentCallback(TrainOrderManager manager, CtripProcessDialogFragment v1, Fragment fragment, int request, TrainDialogCallback dialogCallback) {
        this.manager = manager;showDialog = v1;this.fragment = fragment;requestCode = request;callback = dialogCallback;
        
    }

    /**
     * Dialog events and cancel are ignored here; neither dismisses showDialog.
     */
    @Override
    public void onDialogEvent(CtripProcessDialogFragment dialogFragmentV2, Object object) {
    }

    @Override
    public void onFailure(Object object) {
        // Dismissal runs before the failure dialog is shown.
        showDialog.dismissSelf();
        // A failure shows the cancel-failed dialog.
        Train6Util.showSingleDialog(fragment, "取消失败!", "train_order_cancel_fail_dialog");
    }

    @Override
    public void onCancel(Object object) {
    }

    @Override
    public void onResult(Object object) {
        showDialog.dismissSelf();
        // A null result or a non-TrainResponse result closes the dialog without any failure
        // message.
        if(object == null || !(object instanceof TrainResponse)) {
            return;
        }
        final TrainResponse response = (TrainResponse) object;
        if (response.isSuccess()) {
            // Only a response flagged successful is handed to the manager's cancel-success step,
            // together with the original fragment, request code and callback.
            TrainOrderManager.handleCancelSuccess(manager, fragment, requestCode, callback);
        } else {
            // Same message and tag as onFailure, so a rejected response and a transport failure
            // look the same to the user.
            Train6Util.showSingleDialog(fragment, "取消失败!", "train_order_cancel_fail_dialog");
        }

    }
}
