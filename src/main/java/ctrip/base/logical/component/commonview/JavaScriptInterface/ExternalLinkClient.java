/*
 * Handles links clicked in a WebView: each non-blank URL is trimmed, logged with a decoded copy of
 * its text, then offered to UriRouter. tel: links open the dialer, and URLs
 * StringUtil.isExternalUrl accepts open through an ACTION_VIEW intent, both started from the
 * application's current activity. Any other URL returns false so the WebView loads it itself.
 */
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 外部链接WebView加载类
 */
public class ExternalLinkClient extends WebViewClient {

	protected int loadState = 0;

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!TextUtils.isEmpty(url.trim())) {
			url = url.trim();
			String decodedUrl = url;
			try {
				// Only the logged text is decoded: the link itself keeps its escapes, so an
				// escaped separator in a query value stays part of that value. If decoding
				// fails, the trimmed but undecoded URL is logged.
				decodedUrl = URLDecoder.decode(url, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			Uri obj = Uri.parse(url);
			if (obj != null) {
				CtripActionCodeLogUtil.getInstance().wirteActionCode(
						"9", "c_advance", false,
						"url:" + decodedUrl);
			}
			if(UriRouter.handleOutsideUri(url)){
				return true;
			}else if ("tel".equalsIgnoreCase(obj.getScheme())) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				// The new-task flag is added while keeping any flags already on the intent.
				intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
				CtripBaseApplication.getInstance().getCurrentActivity()
						.startActivity(intent);
			} else if (StringUtil.isExternalUrl(url)) {
				Intent intent = new Intent(Intent.ACTION_VIEW, obj);
				intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
				CtripBaseApplication.getInstance().getCurrentActivity()
						.startActivity(intent);
			} else {
				return false;
			}
		}
		// Reached for a blank URL or after the dialer or external viewer was started; true stops
		// the WebView from loading it.
		return true;
	}

}
