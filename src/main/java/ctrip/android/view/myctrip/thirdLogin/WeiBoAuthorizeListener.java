/*
 * Binds the shared listener to Weibo under the sina source type and to the activity's handler.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.os.Bundle;
import android.os.Handler;

import com.weibo.sdk.android.Oauth2AccessToken;

import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * Result of the authorization page in WeiBoAuthorizeActivity's WebView, handed to its handler; a
 * completed sign-in also keeps the access token in the activity.
 */
public class WeiBoAuthorizeListener extends AuthorizeListener<WeiBoAuthorizeActivity> {
	public WeiBoAuthorizeListener(WeiBoAuthorizeActivity activity) {
		super(activity, ThirdPary_SourceType.sina);
	}

	@Override
	Handler handler() {
		return activity.handler;
	}

	@Override
	public void onComplete(Bundle values) {
		// 访问令牌
		activity.accessToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
		// The token is stored before the base sends its message, so the handler can already read
		// activity.accessToken; expires_in is passed on as the string the page returned.
		super.onComplete(values);
	}
}
