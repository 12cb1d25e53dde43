/*
 * Builds a full-screen WebView in code with JavaScript on and loads the address from the intent;
 * with no address the screen closes at once. The WebViewClient keeps every link in the same view,
 * which is why the back key can walk back through pages.
 */
package ctrip.android.view.myctrip;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.foundation.util.StringUtil;

/**
 * Shows the carrier's promotion page from the account home: the page's address comes in the
 * intent's "url" extra and is opened in a web view; links inside stay in it, and back walks its
 * history before closing the screen.
 */
public class UnicomADPromotionActivity extends CtripBaseActivityV2 {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading in this view and returning true keeps every link here instead of handing
				// it to another app.
				view.loadUrl(url);
				return true;
			}
		});
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		if (!StringUtil.emptyOrNull(url)) {
			webView.loadUrl(url);
		} else {
			// An empty or missing address would leave a blank page, so the screen closes.
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the view has history; on the first page the default handling
		// closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
