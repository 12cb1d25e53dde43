/*
 * Pulls one field out of an HTTP JSON reply with loopj. onSuccess parses the body and, only when
 * Train6Util.isResponseSuccess accepts it, stores the "RequstId" string. onFinish, which runs
 * after onSuccess or onFailure, then hands whatever requestId holds to the callback.
 */
package ctrip.android.view.train.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ctrip.business.util.LogUtil;

import org.json.JSONObject;

/**
 * HTTP handler that hands the request id to the callback once the request finishes.
 */
class PaymentRequestIdHandler extends AsyncHttpResponseHandler {
    final TrainOrderManager manager;
    final TrainDialogCallback callback;
    /**
     * Stays empty unless a successful response was parsed, so failures and errors reach the
     * callback as an empty string.
     */
    String requestId = "";

    PaymentRequestIdHandler(TrainOrderManager trainOrderManager, TrainDialogCallback trainDialogCallback) {
        manager = trainOrderManager;
        callback = trainDialogCallback;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Posts exactly once per request, whatever the outcome, because onFinish follows both
        // success and failure.
        this.callback.onResult(this.requestId);
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (Train6Util.isResponseSuccess(jSONObject)) {
                // org.json's optString returns an empty string when the key is missing, so a reply
                // without the key is reported as empty too.
                this.requestId = jSONObject.optString("RequstId");
            }
        } catch (Exception e) {
            // A parse error is logged and requestId keeps its previous value.
            LogUtil.e(e.getMessage());
            e.printStackTrace();
        }
    }
}
