/*
 * Relays one request's events from the TrainLuaCallback side to a TrainDialogCallback through
 * static TrainOrderManager helpers, keeping no state beyond the two references set in the
 * constructor.
 */
package ctrip.android.view.train.util;

import ctrip.business.train6.model.TrainResponse;

/**
 * Forwards the raw response, null included, to the dialog callback. Start posts an empty result
 * and progress is ignored.
 */
class RobTicketCallback implements TrainLuaCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    
    RobTicketCallback(TrainOrderManager manager, TrainDialogCallback dialogCallback) {
        this.manager = manager;callback = dialogCallback;
        
    }

    @Override
    public void onProgress(Object object) {
    }

    @Override
    public void onResponse(TrainResponse trainResponse) {
        TrainOrderManager.postStatusResult(callback, trainResponse);
    }

    @Override
    public void onStart(Object object) {
        // Whatever onStart receives is dropped, and the dialog callback is given null in its
        // place.
        TrainOrderManager.postResult(callback, null);
    }
}
