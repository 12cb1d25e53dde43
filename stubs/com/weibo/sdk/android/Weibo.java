// Stand-in for the old Weibo Android SDK (com.weibo.sdk.android), which is not served: only the members this app calls.
package com.weibo.sdk.android;

public class Weibo {

    private static Weibo instance;

    String appKey;
    String redirectUrl;
    String scope;

    /** One instance per process; each call sets the app key, callback address and scope it authorizes with. */
    public static synchronized Weibo getInstance(String appKey, String redirectUrl, String scope) {
        if (instance == null) {
            instance = new Weibo();
        }
        instance.appKey = appKey;
        instance.redirectUrl = redirectUrl;
        instance.scope = scope;
        return instance;
    }
}
