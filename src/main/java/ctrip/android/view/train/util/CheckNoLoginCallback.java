/*
 * Narrows a response to its JSONObject data for a TrainDialogCallback. Any other outcome is posted
 * as null, and the TrainResponse itself is never passed on. Start posts null and progress is
 * dropped, so onResponse is the only step that carries data.
 */
package ctrip.android.view.train.util;

import ctrip.business.train6.model.TrainResponse;

import org.json.JSONObject;

/**
 * Passes the JSONObject of a successful response to the dialog callback unchanged.
 */
class CheckNoLoginCallback implements TrainLuaCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    
    CheckNoLoginCallback(TrainOrderManager manager, TrainDialogCallback dialogCallback) {
        this.manager = manager;callback = dialogCallback;
        
    }

    @Override
    public void onProgress(Object object) {
    }

    @Override
    public void onResponse(TrainResponse trainResponse) {
        // A null response, a failed response or non-object data all post null, so the receiver
        // sees one shape for every failure.
        if (trainResponse != null && trainResponse.isSuccess() && trainResponse.getData() instanceof JSONObject) {
            // An exception thrown while posting is swallowed, and in that case no result is posted
            // for this response.
            try {
                final JSONObject jsonObject = (JSONObject) trainResponse.getData();
                TrainOrderManager.postStatusResult(callback, jsonObject);
            } catch (Exception e) {

            }
        } else {
            // Reached for a null response, an unsuccessful one, or one whose data is not a
            // JSONObject.
            TrainOrderManager.postStatusResult(callback, null);
        }
    }

    @Override
    public void onStart(Object object) {
        // Null is posted through postResult here, unlike the postStatusResult used in onResponse.
        TrainOrderManager.postResult(callback, null);
    }
}
