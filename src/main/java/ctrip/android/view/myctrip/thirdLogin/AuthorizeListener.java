/*
 * Shared base for the web-page authorization listeners. A subclass chooses only the platform's
 * source type and which Handler receives the result. Each callback becomes one Message for that
 * Handler, so the activity handles every outcome on the Handler's thread.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

import ctrip.base.logical.util.ThirdPartyLogin;
import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * Result of an authorization page in an activity's WebView, handed to the activity's handler
 * ({@link #handler}, read when the result comes): arg1 0 with the access token in the data bundle,
 * 1 for a cancel and 2 for an error, each with its text in obj. A completed sign-in sets the
 * platform's source type first.
 */
public abstract class AuthorizeListener<A> implements WeiboAuthListener {
	final A activity;
	final ThirdPary_SourceType sourceType;

	AuthorizeListener(A activity, ThirdPary_SourceType sourceType) {
		this.activity = activity;
		this.sourceType = sourceType;
	}

	abstract Handler handler();

	@Override
	public void onComplete(Bundle values) {
		// Set before the message is sent, so whatever the handler runs already sees which platform
		// this sign-in came from.
		ThirdPartyLogin.sourceType = sourceType;
		String token = values.getString("access_token");
		// obtainMessage binds the message to the handler, so sendToTarget needs no explicit
		// target.
		Message msg = handler().obtainMessage();
		msg.arg1 = 0;
		Bundle bundle = new Bundle();
		bundle.putString("access_token", token);
		msg.setData(bundle);
		msg.sendToTarget();
	}

	@Override
	public void onCancel() {
		Message msg = handler().obtainMessage();
		msg.arg1 = 1;
		msg.obj = "授权已取消";
		msg.sendToTarget();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Message msg = handler().obtainMessage();
		msg.arg1 = 2;
		msg.obj = e.getMessage();
		msg.sendToTarget();
	}
}
