/*
 * Starts a Sina Weibo share and takes the Weibo client's answer, turning it into a statistic, a
 * callback and a toast. onCreate makes sure the ShareDispatcher singleton holds a registered
 * weiboApi and lets that API read any response carried by the launch intent. It then asks the
 * dispatcher to share the text, picture path and bitmap taken from the extras. Later responses
 * come in through onNewIntent, which hands the intent to the same API, and land in onResponse,
 * which always closes the activity. The static shareListener is only read at report time.
 */
package ctrip.business.share.wbsina;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.sina.weibo.sdk.WeiboSDK;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboHandler;
import com.weibo.sdk.android.WeiboException;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareResourceIds;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.share.util.ShareStatistics;
import ctrip.business.share.util.ShareUtil;

/**
 * 微博客户端回调
 */
public class WBSinaEntryActivity extends FragmentActivity implements IWeiboHandler.Response {

    /**
     * 分享状态监听者
     */
    public static ShareCallback shareListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        Log.d("tag", "WBSinaEntryActivity onCreate in");

        // The API lives on the ShareDispatcher singleton, so it is created once and reused;
        // onNewIntent depends on it having been set here.
        if (ShareDispatcher.getInstance(this).weiboApi == null) {
            Log.d("tag", "WBSinaEntryActivity onCreate mWeiboAPI: " + ShareDispatcher.getInstance(this).weiboApi);
            ShareDispatcher.getInstance(this).weiboApi = WeiboSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        }

        ShareDispatcher.getInstance(this).weiboApi.registerApp();
        // Passing the launch intent lets a response that came with it reach onResponse.
        ShareDispatcher.getInstance(this).weiboApi.responseListener(intent, this);


        Bitmap bitmap = intent.getParcelableExtra("weibo_share_pic");
        String pathUrl = intent.getStringExtra("weibo_share_pic_url");
        String text = intent.getStringExtra("weibo_share_content");
        // With neither text nor a picture path there is nothing to share, so the activity closes
        // without a callback; a bitmap alone does not count.
        if (pathUrl == null && text == null) {
            finish();
        } else {
            try {
                ShareDispatcher.getInstance(this).shareToWeibo(text, pathUrl, bitmap);
            } catch (WeiboException e) {
                // If the share can't start, the activity closes without telling shareListener.
                e.printStackTrace();
                finish();
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("tag", "WBSinaEntryActivity onNewIntent in");
        // A response that arrives while this activity is still alive comes through here and goes
        // on to onResponse.
        ShareDispatcher.getInstance(this).weiboApi.responseListener(intent, this);
    }


    // 接收微博客户端返回的分享结果。
    @Override
    public void onResponse(BaseResponse baseR) {

        // Code 0 is a success only when the network is available, and otherwise it is a connection
        // failure. Code 1 is a cancel. Code 2 is a failure: the callback message is the client's
        // errMsg, while the toast shows the generic failure text. Any other code reports nothing.
        switch (baseR.errCode) {
            case 0:
                if (ShareUtil.isNetworkAvailable(this)) {
                    ShareStatistics.logAction("c_share_result_success", CTShare.shareParams);
                    if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultSuccess, CTShareType.CTShareTypeSinaWeibo , getString(ShareResourceIds.share_sdk_success));
                    ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_success));
                } else {
                    ShareStatistics.logAction("c_share_result_failed", CTShare.shareParams);
                    if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultFail, CTShareType.CTShareTypeSinaWeibo , getString(ShareResourceIds.share_sdk_connect_fail));
                    ShareUtil.showToast(this,
                            getString(ShareResourceIds.share_sdk_connect_fail));
                }
                break;
            case 1:
                ShareStatistics.logAction("c_share_result_cancel", CTShare.shareParams);
                if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultCancel, CTShareType.CTShareTypeSinaWeibo , getString(ShareResourceIds.share_sdk_cancel));
                ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_cancel));
                break;
            case 2:
                ShareStatistics.logAction("c_share_result_failed", CTShare.shareParams);
                if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultFail, CTShareType.CTShareTypeSinaWeibo , baseR.errMsg);
                ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_failure));
                break;
            default:
                break;
        }
        // Runs for every code, unknown ones included.
        finish();
    }
}
