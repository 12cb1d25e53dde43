// Stand-in for the Sina Weibo SDK, which is not served: only the members this app calls.
package com.sina.weibo.sdk.api;

/** A response from the Weibo client: 0 ok, 1 cancelled, 2 failed. */
public class BaseResponse {
    public int errCode;
    public String errMsg;
}
