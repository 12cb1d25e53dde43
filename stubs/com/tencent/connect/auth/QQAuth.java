// Stand-in for the Tencent QQ SDK, which is not served: only the members this app calls.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

    private final QQToken qqToken;

    private QQAuth(String appId) {
        qqToken = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
