// Stand-in for the Sina Weibo SDK, which is not served: only the members this app calls.
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.IWeiboHandler;

public class WeiboSDK {

    /** Package of the Weibo client that the real SDK talks to. */
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** Extras in which the Weibo client hands back a response. */
    private static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERRMSG = "_weibo_resp_errstr";

    public static IWeiboAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboApi(context, appKey);
    }

    private static class WeiboApi implements IWeiboAPI {
        private final Context context;
        private final String appKey;

        WeiboApi(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        /** Registration needs the Weibo client; without it installed the app key is not registered. */
        @Override
        public boolean registerApp() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return appKey != null;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /** Hands a response that the Weibo client put in the intent to the handler; other intents are not answered. */
        @Override
        public boolean responseListener(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERRCODE, -1);
            response.errMsg = intent.getStringExtra(EXTRA_ERRMSG);
            handler.onResponse(response);
            return true;
        }
    }
}
