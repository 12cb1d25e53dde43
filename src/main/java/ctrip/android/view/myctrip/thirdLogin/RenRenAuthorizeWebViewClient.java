/*
 * Reads the handler and timeout task from the activity when it is built, so both must already
 * exist; that same handler also receives RenRenAuthorizeListener's results.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.webkit.WebView;

/**
 * WebView client of RenRenAuthorizeActivity's authorization page: callback addresses go
 * to its handleRedirect, the progress dialog is "renrenAuth".
 */
public class RenRenAuthorizeWebViewClient extends AuthorizeWebViewClient<RenRenAuthorizeActivity> {
	public RenRenAuthorizeWebViewClient(RenRenAuthorizeActivity activity) {
		super(activity, activity.handler, activity.timeoutRunnable, "renrenAuth");
	}

	@Override
	void handleCallback(WebView view, String url) {
		activity.handleRedirect(view, url);
	}
}
