/*
 * Built from the activity's handler and its timeoutTask; the same handler carries
 * WeiBoAuthorizeListener's results, so timeout and result meet in one place.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.webkit.WebView;

/**
 * WebView client of WeiBoAuthorizeActivity's authorization page: callback addresses go
 * to its handleAuthUrl, the progress dialog is "weiboAuth".
 */
public class WeiBoAuthorizeWebViewClient extends AuthorizeWebViewClient<WeiBoAuthorizeActivity> {
	public WeiBoAuthorizeWebViewClient(WeiBoAuthorizeActivity activity) {
		super(activity, activity.handler, activity.timeoutTask, "weiboAuth");
	}

	@Override
	void handleCallback(WebView view, String url) {
		activity.handleAuthUrl(view, url);
	}
}
