// Stand-in for the old Weibo Android SDK (com.weibo.sdk.android), which is not served: only the members this app calls.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(WeiboException e);
}
