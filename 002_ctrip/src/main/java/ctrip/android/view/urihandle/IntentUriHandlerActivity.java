package ctrip.android.view.urihandle;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.Map;

/**
 * Screen without a face that takes a link (ctrip://wireless/..., a push's URL) and hands it to
 * UriRouter.dispatchUri. It closes as soon as the link has opened its page; while a login or a
 * request for the page is still on its way it waits, and closes when the next page covers it.
 */
public class IntentUriHandlerActivity extends CtripBaseActivityV2 {
	private boolean pageStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null && intent.getData() != null) {
			UriRouter.dispatchUri(this, intent, true);
		} else {
			startActivity(new Intent(getApplicationContext(), CtripHomeActivity.class));
		}
		if (pageStarted) {
			finish();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		pageStarted = true;
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (pageStarted && !isFinishing()) {
			finish();
		}
	}

	/**
	 * Logs a link that could not be opened, with its query parameters and address.
	 */
	public static void logTrace(Map params, String traceCode) {
		CtripActionLogUtil.logTrace(traceCode, params);
	}
}
