// Stand-in for the Tencent QQ SDK, which is not served: only the members this app calls.
// Sign-in and sharing need the QQ client, which this stand-in never has: they answer that QQ is not available.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** Request codes of the QQ client's sign-in and Qzone share screens. */
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_QZONE_SHARE = 10104;

    private final String appId;
    private IUiListener pendingListener;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answerNotAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerNotAvailable(listener);
    }

    /** Hands the QQ client's result, if one comes for an open request, to its listener; true if it was one. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        IUiListener listener = pendingListener;
        if (listener == null || (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QZONE_SHARE)) {
            return false;
        }
        pendingListener = null;
        String response = data == null ? null : data.getStringExtra("key_response");
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
        } else {
            try {
                listener.onComplete(new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "unreadable QQ response", response));
            }
        }
        return true;
    }

    /** Answers on the main thread, as the SDK does, unless a result has answered the request first. */
    private void answerNotAvailable(final IUiListener listener) {
        pendingListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pendingListener == listener) {
                    pendingListener = null;
                    listener.onError(new UiError(-1, "QQ is not available", "app id " + appId));
                }
            }
        });
    }
}
