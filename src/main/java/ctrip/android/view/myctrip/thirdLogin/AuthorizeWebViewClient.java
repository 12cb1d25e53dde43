/*
 * Each subclass supplies its activity's handler, timeout task and dialog tag, plus the method that
 * takes the callback address. Callback addresses are caught in two places:
 * shouldOverrideUrlLoading covers navigations the page starts itself, and onPageStarted covers
 * loads that do not pass through that hook, such as the first loadUrl.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weibo.sdk.android.util.Utility;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * WebView client of an authorization page: the callback address (the one whose parameters carry
 * an access_token or an error) is not loaded but handed to {@link #handleCallback}; a page that
 * starts loading arms the 20 s timeout on the activity's handler, and a finished page removes the
 * progress dialog named by dialogTag and the timeout.
 */
public abstract class AuthorizeWebViewClient<A extends FragmentActivity> extends WebViewClient {
	final A activity;
	final Handler handler;
	final Runnable timeoutRunnable;
	final String dialogTag;

	AuthorizeWebViewClient(A activity, Handler handler, Runnable timeoutRunnable, String dialogTag) {
		this.activity = activity;
		this.handler = handler;
		this.timeoutRunnable = timeoutRunnable;
		this.dialogTag = dialogTag;
	}

	abstract void handleCallback(WebView view, String url);

	static boolean isCallbackUrl(String url) {
		Bundle values = Utility.parseUrl(url);
		// A URL counts as a callback when its parsed parameters hold any of the three keys; for
		// example, an address ending in ?error=access_denied matches on error alone.
		return values.containsKey("access_token") || values.containsKey("error") || values.containsKey("error_code");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (isCallbackUrl(url)) {
			handleCallback(view, url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (isCallbackUrl(url)) {
			view.stopLoading();
			handleCallback(view, url);
			return;
		}
		// Removing the task first keeps only one timeout pending, so a page that starts again
		// restarts the 20 s count instead of queuing a second run.
		handler.removeCallbacks(timeoutRunnable);
		handler.postDelayed(timeoutRunnable, 20000L);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		handler.removeCallbacks(timeoutRunnable);
		FragmentUtil.dismissDialogByTag(activity.getSupportFragmentManager(), dialogTag);
		super.onPageFinished(view, url);
	}
}
