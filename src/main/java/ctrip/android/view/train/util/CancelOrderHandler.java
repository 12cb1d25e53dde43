/*
 * Wraps a cancel HTTP request in a loopj handler. onSuccess parses the body and runs it through
 * Train6Util.isResponseSuccess. onFinish then reports completion and closes the progress dialog.
 * The callback learns only that the request ended.
 */
package ctrip.android.view.train.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ctrip.android.view.view.CtripProcessDialogFragment;

import org.json.JSONObject;

/**
 * HTTP handler whose response body does not reach the callback.
 */
class CancelOrderHandler extends AsyncHttpResponseHandler {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    final CtripProcessDialogFragment dialog;

    CancelOrderHandler(final TrainOrderManager trainOrderManager, final TrainDialogCallback callback, final CtripProcessDialogFragment dialog) {
        super();
        manager = trainOrderManager;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This runs after both success and failure, so the callback gets the same empty-string
        // result either way. The dialog is dismissed afterwards.
        callback.onResult("");
        dialog.dismissSelf();
    }

    @Override
    public void onSuccess(String response) {
        try {
            // The boolean result is discarded. A body that is not valid JSON only prints a stack
            // trace, and onFinish still reports as usual.
            Train6Util.isResponseSuccess(new JSONObject(response));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
