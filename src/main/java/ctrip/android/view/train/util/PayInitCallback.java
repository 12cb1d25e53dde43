/*
 * Start posts null and progress is dropped, so only onResponse tells the receiver anything. The
 * receiver cannot see the response's message or data.
 */
package ctrip.android.view.train.util;

import ctrip.business.train6.model.TrainResponse;

/**
 * Reduces the response to a flag. A successful response posts true; a failed or null response
 * posts null. The response body itself is not passed on.
 */
class PayInitCallback implements TrainLuaCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    
    PayInitCallback(TrainOrderManager manager, TrainDialogCallback dialogCallback) {
        this.manager = manager;callback = dialogCallback;
        
    }

    @Override
    public void onProgress(Object object) {
    }

    @Override
    public void onResponse(TrainResponse trainResponse) {
        // A null response and an unsuccessful one take the same branch.
        if (trainResponse != null && trainResponse.isSuccess()) {
            // The success value is autoboxed to a Boolean, so a receiver testing for non-null
            // tells success from failure.
            TrainOrderManager.postStatusResult(callback, true);
        } else {
            TrainOrderManager.postStatusResult(callback, null);
        }
    }

    @Override
    public void onStart(Object object) {
        TrainOrderManager.postResult(callback, null);
    }
}
