/*
 * Converts array-shaped response data into Train6TrainModel objects for a TrainDialogCallback.
 * onStart posts null and progress is dropped. onResponse serialises the JSONArray back to text and
 * parses it with JsonUtil.toList, posting the list or null.
 */
package ctrip.android.view.train.util;

import ctrip.business.train6.model.Train6TrainModel;
import ctrip.business.train6.model.TrainResponse;
import ctrip.sender.train.help.json.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Hands a JSON array response to the dialog callback as a list of train models.
 */
class QueryTicketsWithoutSeatCallback implements TrainLuaCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    
    QueryTicketsWithoutSeatCallback(TrainOrderManager manager, TrainDialogCallback dialogCallback) {
        this.manager = manager;callback = dialogCallback;
        
    }

    @Override
    public void onProgress(Object object) {
    }

    @Override
    public void onResponse(TrainResponse trainResponse) {
        final ArrayList result;
        // Data that is not a JSONArray gives a null list, so the receiver must handle null as well
        // as a list.
        result = trainResponse.getData() instanceof JSONArray ? (ArrayList) JsonUtil.toList(((JSONArray) trainResponse.getData()).toString(), Train6TrainModel.class) : null;
        TrainOrderManager.postStatusResult(callback, result);
    }

    @Override
    public void onStart(Object object) {
        // Null is posted at start, the same value as non-array data, but through postResult rather
        // than postStatusResult.
        TrainOrderManager.postResult(callback, null);
    }
}
