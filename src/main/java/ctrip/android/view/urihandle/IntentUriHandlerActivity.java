/*
 * Decides when this pass-through screen closes, based on how it started other pages. A plain start
 * closes it right after onCreate or at onStop. A start for a result keeps it open until the answer
 * arrives. A fragment in the content area keeps it alive.
 */
package ctrip.android.view.urihandle;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.Map;

/**
 * Screen without a face that takes a link (ctrip://wireless/..., a push's URL) and hands it to
 * UriRouter.dispatchUri. It closes as soon as the link has opened its page; while a request for the
 * page, or a page started for its result (a login, the guide's photo picker), is still on its way
 * it waits, and closes when the next page covers it or the answer comes back. A guide link may put
 * its page here (a fragment): a page opened over it comes back to it.
 */
public class IntentUriHandlerActivity extends CtripBaseActivityV2 {
	/**
	 * Set once a plain start happens while no fragment fills the content area, and never cleared.
	 */
	private boolean pageStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null && intent.getData() != null) {
			UriRouter.dispatchUri(this, intent, true);
		} else {
			// This start also sets pageStarted, so the screen closes right after it.
			startActivity(new Intent(getApplicationContext(), CtripHomeActivity.class));
		}
		if (pageStarted) {
			finish();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// startActivity arrives here with requestCode -1. A non-negative code expects an answer,
		// so it does not mark the screen for closing.
		if (requestCode < 0 && getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
			pageStarted = true;
		}
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes once any answer arrives, unless a fragment fills the content area.
		if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
			finish();
		}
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
		// The argument order is reversed here: traceCode goes first to the log utility.
		CtripActionLogUtil.logTrace(traceCode, params);
	}
}
