// Stand-in for the old Weibo Android SDK (com.weibo.sdk.android), which is not served: only the members this app calls.
package com.weibo.sdk.android;

/** An access token and the time it expires, given in seconds from now. */
public class Oauth2AccessToken {

    private final String token;
    private long expiresTime;

    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        if (expiresIn != null && expiresIn.length() > 0 && !"0".equals(expiresIn)) {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
    }

    public String getToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token != null && token.length() > 0 && (expiresTime == 0 || System.currentTimeMillis() < expiresTime);
    }
}
