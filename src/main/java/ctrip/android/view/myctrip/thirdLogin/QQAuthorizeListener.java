/*
 * Binds the shared listener to QQ: results carry the qq source type and go to the activity's
 * timeoutHandler, the same handler that the QQ WebView client uses for the page timeout.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.os.Handler;

import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * Result of the authorization page in QQAuthorizeActivity's WebView, handed to its timeoutHandler.
 */
public class QQAuthorizeListener extends AuthorizeListener<QQAuthorizeActivity> {
	public QQAuthorizeListener(QQAuthorizeActivity activity) {
		super(activity, ThirdPary_SourceType.qq);
	}

	@Override
	Handler handler() {
		return activity.timeoutHandler;
	}
}
