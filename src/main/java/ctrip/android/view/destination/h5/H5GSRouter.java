/*
 * Routes destination URLs to native actions: it removes the fixed prefix, takes the path up to the
 * query as the action name, resolves it through the enum lookup, and passes every query parameter
 * as a name-to-value map to the handler.
 */
package ctrip.android.view.destination.h5;

import android.app.Activity;
import android.net.Uri;

import ctrip.business.util.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class H5GSRouter {
	public static String START_URL = "ctrip://wireless/destination";

	/**
	 * Splits the raw query on '&' and keeps the decoded text before '=' in first-seen order; for
	 * "a=1&b&a=2" the result is [a, b].
	 */
	private static Set<String> getQueryParameterNames(Uri uri) {
		if (uri.isOpaque()) {
			throw new UnsupportedOperationException("This isn't a hierarchical URI.");
		}

		String query = uri.getEncodedQuery();
		if (query == null) {
			return Collections.emptySet();
		}

		Set<String> names = new LinkedHashSet<String>();
		int start = 0;
		do {
			int next = query.indexOf('&', start);
			if (next == -1) {
				next = query.length();
			}

			int separator = query.indexOf('=', start);
			// An '=' found after the next '&' belongs to a later pair, so this name ends at the
			// '&'.
			if (separator > next || separator == -1) {
				separator = next;
			}

			names.add(Uri.decode(query.substring(start, separator)));
			start = next + 1;
		} while (start < query.length());

		return Collections.unmodifiableSet(names);
	}

	public static void gotoUrl(Activity activity, String url) {
		LogUtil.e("voiceSearchToUrl:" + url);
		String action_url_temp = url.replace(START_URL + "/", "");
		int pos = action_url_temp.length();
		if (action_url_temp.contains("?")) {
			pos = action_url_temp.indexOf("?");
		}
		String action_url = action_url_temp.substring(0, pos);
		Uri startUri = Uri.parse(url);

		ActionHolder actionHolder = ActionEntityType.getActionHolder(action_url);

		Set<String> queryStringSet = H5GSRouter.getQueryParameterNames(startUri);
		Map<String, String> params = new HashMap<String, String>();

		for (String key : queryStringSet) {
			// For a repeated name only the first decoded value is kept.
			params.put(key, startUri.getQueryParameter(key));
		}
		// Unknown action names are ignored without any error.
		if (actionHolder != null)
			actionHolder.doAction(activity, params);

	}
	
}
