// Stand-in for the Tencent QQ SDK, which is not served: only the members this app calls.
// Sharing needs the QQ client, which this stand-in never has: it answers that QQ is not available.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQShare {

    private final QQToken token;

    public QQShare(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers on the main thread, as the SDK does. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ is not available", "app id " + token.getAppId()));
            }
        });
    }
}
