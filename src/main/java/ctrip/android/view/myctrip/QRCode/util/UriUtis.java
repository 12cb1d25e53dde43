/*
 * Classifies scanned text by URI scheme and host for QRScanActivity, then opens the two in-app
 * kinds: app links through UriRouter, and pages of the app's site in H5Container.
 */
package ctrip.android.view.myctrip.QRCode.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.urihandle.UriRouter;

/**
 * Sorts a scanned text: an app link (ctrip://, or a page of the app's site carrying the link in
 * app_open_url) is INNER, another page of the app's site INNER_HTTP, any other web address
 * EXTERNAL_HTTP, and anything else ILLEGAL.
 */
public class UriUtis {
	/** Host of the app's own web pages. */
	static final String INNER_HOST = "m.travel.example";

	public enum UriType {
		INNER, INNER_HTTP, EXTERNAL_HTTP, ILLEGAL
	}

	public static UriType getUriType(String content) {
		if (content == null) {
			return UriType.ILLEGAL;
		}
		// Trimmed so that leading whitespace does not hide the scheme.
		Uri uri = Uri.parse(content.trim());
		String scheme = uri.getScheme();
		// Schemes are compared without regard to case, for both the app scheme and http/https.
		if ("ctrip".equalsIgnoreCase(scheme)) {
			return UriType.INNER;
		}
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
			String host = uri.getHost();
			// Matches the host itself or any subdomain; the suffix includes the dot, so a host
			// that only ends with the same letters does not count.
			boolean innerHost = host != null && (host.equalsIgnoreCase(INNER_HOST) || host.toLowerCase().endsWith("." + INNER_HOST));
			// A page of the app's site that carries app_open_url is treated as an app link, even
			// though it is http.
			if (innerHost && uri.getQueryParameter("app_open_url") != null) {
				return UriType.INNER;
			}
			return innerHost ? UriType.INNER_HTTP : UriType.EXTERNAL_HTTP;
		}
		return UriType.ILLEGAL;
	}

	/** Opens an app link through the app's link router. */
	public static boolean openInnerUri(String uri) {
		// Returns the router's result; onScanned ignores it.
		return UriRouter.handleOutsideUri(uri);
	}

	/** Opens a web address in the app's web container. */
	public static void openUrl(Activity activity, String url) {
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, H5Container.class);
		intent.putExtra(H5Container.URL_LOAD, url);
		activity.startActivity(intent);
	}
}
