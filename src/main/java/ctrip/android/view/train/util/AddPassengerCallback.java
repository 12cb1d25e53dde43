/*
 * Adapts request lifecycle events to a TrainDialogCallback through TrainOrderManager's static post
 * helpers. onStart always posts null. onProgress and onResponse forward what they receive, and the
 * response is posted through postStatusResult without being parsed.
 */
package ctrip.android.view.train.util;

import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.train6.model.TrainResponse;

/**
 * Forwards progress, with the progress dialog attached, and the final response to the dialog
 * callback. The dialog is dismissed right after the response is posted.
 */
class AddPassengerCallback implements TrainLuaCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    final CtripProcessDialogFragment dialog;
    
    AddPassengerCallback(TrainOrderManager manager, TrainDialogCallback dialogCallback, CtripProcessDialogFragment v1) {
        this.manager = manager;callback = dialogCallback;dialog = v1;
        
    }

    @Override
    public void onProgress(Object object) {
        TrainOrderManager.postResultWithDialog(callback, object, dialog);
    }

    @Override
    public void onResponse(TrainResponse trainResaponse) {
        TrainOrderManager.postStatusResult(callback, trainResaponse);
        // Dismissal comes after posting, so the dialog is still up while the receiver handles the
        // response.
        dialog.dismissSelf();
    }

    @Override
    public void onStart(Object object) {
        // The start object is dropped and null is posted through postResult instead.
        TrainOrderManager.postResult(callback, null);
    }
}
