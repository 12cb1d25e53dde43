// Stand-in for the old Weibo Android SDK (com.weibo.sdk.android), which is not served: only the members this app calls.
// Sign-in needs the Weibo client, which this stand-in never has: authorize() answers that it is not available.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

public class SsoHandler {

    /** Request code of the Weibo client's sign-in screen. */
    private static final int REQUEST_CODE_SSO_AUTH = 32973;

    private WeiboAuthListener authListener;

    /** The stand-in opens no screen of its own, so it keeps neither the activity nor the app settings. */
    public SsoHandler(Activity activity, Weibo weibo) {
    }

    /** Answers on the main thread, as the SDK does, that Weibo sign-in is not available here. */
    public void authorize(final WeiboAuthListener listener, String packageName) {
        authListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (authListener == listener) {
                    authListener = null;
                    listener.onWeiboException(new WeiboException("Weibo sign-in is not available", -1));
                }
            }
        });
    }

    /** Hands the Weibo client's sign-in result, if one comes for an open request, to its listener. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        WeiboAuthListener listener = authListener;
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        authListener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return;
        }
        String error = data.getStringExtra("error");
        if (error == null) {
            Bundle values = data.getExtras();
            listener.onComplete(values);
        } else if ("access_denied".equals(error)) {
            listener.onCancel();
        } else {
            listener.onWeiboException(new WeiboException(error, data.getIntExtra("error_code", -1)));
        }
    }
}
