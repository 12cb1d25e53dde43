// Stand-in for the old Weibo Android SDK (com.weibo.sdk.android), which is not served: only the members this app calls.
package com.weibo.sdk.android;

public class WeiboException extends Exception {

    private final int statusCode;

    public WeiboException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
