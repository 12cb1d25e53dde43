/*
 * Handles the Weibo SDK's answer for the entry activity rather than a WebView page. Only success
 * reaches the handler; cancel and error end the activity directly.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.os.Bundle;
import android.os.Message;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * Answer of the Weibo client sign-in: the access token goes to the entry activity's handler,
 * which checks the account; a cancel closes the activity and an error shows the Weibo login
 * error first.
 */
public class WeiBoEntryListener implements WeiboAuthListener {
    final WeiBoEntryActivity activity;

    public WeiBoEntryListener(WeiBoEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        ThirdPartyLogin.sourceType = ThirdPary_SourceType.sina;
        // arg1 keeps the obtained message's default of 0 and only the token is copied, so the
        // handler gets the same shape that AuthorizeListener sends for a web-page success.
        Message msg = activity.handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("access_token", values.getString("access_token"));
        msg.setData(bundle);
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ToastUtil.show(activity.getString(R.string.weibo_login_error));
        activity.finish();
    }
}
