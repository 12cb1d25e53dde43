package ctrip.android.view.myctrip.thirdLogin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weibo.sdk.android.util.Utility;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * WebView client of the authorization page: the callback address (the one whose parameters carry
 * an access_token or an error) is not loaded but handed to the activity; a page that starts
 * loading arms the 20 s timeout, and a finished page removes the progress dialog "qqAuth" and the
 * timeout.
 */
public class QQAuthorizeWebViewClient extends WebViewClient {
	final QQAuthorizeActivity activity;

	public QQAuthorizeWebViewClient(QQAuthorizeActivity activity) {
		this.activity = activity;
	}

	static boolean isCallbackUrl(String url) {
		Bundle values = Utility.parseUrl(url);
		return values.containsKey("access_token") || values.containsKey("error") || values.containsKey("error_code");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (isCallbackUrl(url)) {
			activity.handleRedirectUrl(view, url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (isCallbackUrl(url)) {
			view.stopLoading();
			activity.handleRedirectUrl(view, url);
			return;
		}
		activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
		activity.timeoutHandler.postDelayed(activity.timeoutRunnable, 20000L);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
		FragmentUtil.dismissDialogByTag(activity.getSupportFragmentManager(), "qqAuth");
		super.onPageFinished(view, url);
	}
}
