/*
 * Shares timeoutHandler with QQAuthorizeListener, so the 20 s timeout and the authorization result
 * both pass through one handler; the activity's fields must be set before this client is built.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.webkit.WebView;

/**
 * WebView client of QQAuthorizeActivity's authorization page: callback addresses go
 * to its handleRedirectUrl, the progress dialog is "qqAuth".
 */
public class QQAuthorizeWebViewClient extends AuthorizeWebViewClient<QQAuthorizeActivity> {
	public QQAuthorizeWebViewClient(QQAuthorizeActivity activity) {
		super(activity, activity.timeoutHandler, activity.timeoutRunnable, "qqAuth");
	}

	@Override
	void handleCallback(WebView view, String url) {
		activity.handleRedirectUrl(view, url);
	}
}
