// Stand-in for the Sina Weibo SDK's logger, which is not served: only the members this app calls.
package com.sina.weibo.sdk.log;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
