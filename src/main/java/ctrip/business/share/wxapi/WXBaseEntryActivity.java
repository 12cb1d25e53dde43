/*
 * Receives WeChat's callbacks for requests this app sent and turns share responses into a
 * statistic, a callback and a toast. onCreate passes its launch intent to the WeChat API held by
 * the ShareDispatcher singleton, and that API calls onReq or onResp on this activity. onResp sets
 * login responses aside and hands the rest to handleShareResult. The static shareListener and
 * shareType are only read at report time, so they should be set before WeChat returns here.
 */
package ctrip.business.share.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareResult;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.ShareCallback;
import ctrip.business.share.ShareResourceIds;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.share.util.ShareStatistics;
import ctrip.business.share.util.ShareUtil;

// IWXAPIEventHandler，微信分享结果的回调入口
public  class WXBaseEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 分享状态监听者
     */
    public static ShareCallback shareListener = null;
    /**
     * Type reported with every callback; it is static and shared, so it holds the last assignment
     * made to it.
     */
    public static CTShareType shareType;

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are only logged; nothing is reported and the activity is not
        // closed here.
        Log.e("WXEntryActivity", "onReq openId : " + req.openId);
        Log.e("WXEntryActivity", "onReq transaction : " + req.transaction);
        Log.e("WXEntryActivity", "onReq type : " + req.getType());
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseR) {
        Log.e("WXEntryActivity", baseR.getType() + "(" + baseR.errStr + ")");
        // 微信登录返回 1
        if (baseR.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 不作为分享结果处理
        } else {
            // Login responses (COMMAND_SENDAUTH) never reach this call, so they give no share
            // report and leave the activity open.
            handleShareResult(baseR);
        }
    }

    // 自动处理分享结果
    private void handleShareResult(BaseResp baseR) {
        // ERR_OK is a success only when the network is available, and otherwise it is a connection
        // failure. ERR_AUTH_DENIED and ERR_SENT_FAILED both report failure with WeChat's errStr as
        // the callback message, while the toast shows the generic text. Any other code reports
        // nothing and leaves the activity open.
        switch (baseR.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (ShareUtil.isNetworkAvailable(this)) {
                    ShareStatistics.logAction("c_share_result_success", CTShare.shareParams);
                    if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultSuccess, shareType, getString(ShareResourceIds.share_sdk_success));
                    ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_success));
                } else {
                    ShareStatistics.logAction("c_share_result_failed", CTShare.shareParams);
                    if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultFail, shareType, getString(ShareResourceIds.share_sdk_connect_fail));
                    ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_connect_fail));
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ShareStatistics.logAction("c_share_result_cancel", CTShare.shareParams);
                if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultCancel, shareType, getString(ShareResourceIds.share_sdk_cancel));
                ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_cancel));
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ShareStatistics.logAction("c_share_result_failed", CTShare.shareParams);
                if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultFail, shareType, baseR.errStr);
                ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_failure));
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ShareStatistics.logAction("c_share_result_failed", CTShare.shareParams);
                if (shareListener != null) shareListener.onShareResult(CTShareResult.CTShareResultFail, shareType, baseR.errStr);
                ShareUtil.showToast(this, getString(ShareResourceIds.share_sdk_failure));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 用于微信分享页面返回启动呼起activity, 不做任何操作, 只接收传递过来的消息
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("WXEntryActivity", "onCreate executed");
        super.onCreate(savedInstanceState);

        // Reads the response WeChat started this activity with and dispatches it to onReq or
        // onResp on this activity.
        ShareDispatcher.getInstance(this).getWxApi().handleIntent(this.getIntent(), this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
