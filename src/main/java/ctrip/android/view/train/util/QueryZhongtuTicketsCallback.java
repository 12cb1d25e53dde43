/*
 * Parses a single train from a response for a TrainDialogCallback and closes the progress dialog.
 * onStart posts null and onProgress posts with the dialog attached. onResponse parses inside try,
 * and its finally block always dismisses the dialog and posts the model or null.
 */
package ctrip.android.view.train.util;

import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.train6.model.Train6TrainModel;
import ctrip.business.train6.model.TrainResponse;
import ctrip.sender.train.help.json.JsonUtil;

import org.json.JSONObject;

/**
 * Parses a successful JSONObject response into a single train model. Progress is forwarded with
 * the progress dialog attached.
 */
class QueryZhongtuTicketsCallback implements TrainLuaCallback {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    final CtripProcessDialogFragment dialog;
    
    QueryZhongtuTicketsCallback(TrainOrderManager manager, TrainDialogCallback dialogCallback, CtripProcessDialogFragment v1) {
        this.manager = manager;callback = dialogCallback;dialog = v1;
        
    }

    @Override
    public void onProgress(Object object) {
        TrainOrderManager.postResultWithDialog(callback, object, dialog);
    }

    @Override
    public void onResponse(TrainResponse trainResaponse) {
        // Starts as null so the finally block always has a value to post.
        Train6TrainModel trainModel = null;
        try {
            // A null response, a failed response or non-object data skips parsing, so the model
            // stays null and the receiver gets null just as it does for a parse error.
            if(trainResaponse != null && trainResaponse.isSuccess() && trainResaponse.getData() instanceof JSONObject) {
                final Object responseInfo = trainResaponse.getData();
                // The JSONObject is turned back into text because JsonUtil.toObject takes a
                // string.
                String content = responseInfo.toString();
                trainModel = JsonUtil.toObject(content, Train6TrainModel.class);
            }
        }catch (Exception e){
            // Parse errors are printed, not rethrown, so the finally block still posts null.
            e.printStackTrace();
        }finally {
            // the dialog is dismissed and a result posted on every path; null if parsing failed
            dialog.dismissSelf();
            // Dismissal happens before posting here, the reverse of the passenger callbacks.
            TrainOrderManager.postStatusResult(callback, trainModel);
        }
    }

    @Override
    public void onStart(Object object) {
        TrainOrderManager.postResult(callback, null);
    }
}
