package ctrip.android.view.myctrip.thirdLogin;

import android.os.Bundle;
import android.os.Message;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * Result of the authorization page in WeiBoAuthorizeActivity's WebView, handed to the activity's handler: arg1 0
 * with the access token in the data bundle, 1 for a cancel and 2 for an error, each with its text
 * in obj.
 */
public class WeiBoAuthorizeListener implements WeiboAuthListener {
	final WeiBoAuthorizeActivity activity;

	public WeiBoAuthorizeListener(WeiBoAuthorizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		ThirdPartyLogin.sourceType = ThirdPary_SourceType.sina;
		String token = values.getString("access_token");
		// 访问令牌
		activity.accessToken = new Oauth2AccessToken(token, values.getString("expires_in"));
		Message msg = activity.handler.obtainMessage();
		msg.arg1 = 0;
		Bundle bundle = new Bundle();
		bundle.putString("access_token", token);
		msg.setData(bundle);
		msg.sendToTarget();
	}

	@Override
	public void onCancel() {
		Message msg = activity.handler.obtainMessage();
		msg.arg1 = 1;
		msg.obj = "授权已取消";
		msg.sendToTarget();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Message msg = activity.handler.obtainMessage();
		msg.arg1 = 2;
		msg.obj = e.getMessage();
		msg.sendToTarget();
	}
}
