/*
 * Lazy singleton that turns a finished background request into a local broadcast; receivers
 * register for ACTION_REQUEST_RESULT and read the two extras. The broadcast stays inside the app
 * process and is sent through the application instance, so it needs no activity.
 */
package ctrip.base.logical.component.common;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.base.logical.component.CtripBaseApplication;

/**
 * Tells the open screens that a background data download has ended, e.g. the flight cities
 * (4113), train stations (4121) or airport guides (4177) that the home tiles fetch: a local
 * broadcast ACTION_REQUEST_RESULT with the request code and whether it succeeded.
 */
public class RequestResultNotifier {
	public static final String ACTION_REQUEST_RESULT = "ctrip.android.view.REQUEST_RESULT";
	public static final String KEY_REQUEST_CODE = "requestCode";
	public static final String KEY_SUCCESS = "success";

	/**
	 * Created on the first getInstance; the synchronized accessor keeps two threads from creating
	 * two instances.
	 */
	private static RequestResultNotifier instance;

	private RequestResultNotifier() {
	}

	public static synchronized RequestResultNotifier getInstance() {
		if (instance == null) {
			instance = new RequestResultNotifier();
		}
		return instance;
	}

	public void notifySuccess(int requestCode) {
		notifyResult(requestCode, true);
	}

	public void notifyFail(int requestCode) {
		notifyResult(requestCode, false);
	}

	/**
	 * Shared by both public methods, which differ only in the success flag. LocalBroadcastManager
	 * delivers to its registered receivers on the main thread, not inside this call.
	 */
	private void notifyResult(int requestCode, boolean success) {
		Intent intent = new Intent(ACTION_REQUEST_RESULT);
		intent.putExtra(KEY_REQUEST_CODE, requestCode);
		intent.putExtra(KEY_SUCCESS, success);
		LocalBroadcastManager.getInstance(CtripBaseApplication.getInstance()).sendBroadcast(intent);
	}
}
