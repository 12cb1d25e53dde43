// Stand-in for the Sina Weibo SDK, which is not served: only the members this app calls.
package com.sina.weibo.sdk.api;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
