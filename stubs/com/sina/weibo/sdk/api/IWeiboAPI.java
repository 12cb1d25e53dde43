// Stand-in for the Sina Weibo SDK, which is not served: only the members this app calls.
package com.sina.weibo.sdk.api;

import android.content.Intent;

public interface IWeiboAPI {

    boolean registerApp();

    boolean responseListener(Intent intent, IWeiboHandler.Response handler);
}
