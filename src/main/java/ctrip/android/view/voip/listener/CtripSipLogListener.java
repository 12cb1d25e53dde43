/*
 * Type-0 listener that only writes each event's log text and code to Android's error log; it never
 * reaches its onSip callbacks, which stay empty.
 */
package ctrip.android.view.voip.listener;

import android.util.Log;

public class CtripSipLogListener extends CtripSipBaseListener {

	public CtripSipLogListener() {
		super.mType = 0;
	}

	@Override
	public void dispatchEvent(String log, int code) {
		Log.e("CtripSipLogListener","CtripSipLogListener log text = " + log +"\n code ==" + code +"\n");
	}

	@Override
	public void onSipInfo(String info) {
	}

	@Override
	public void onSipSuccess(String info) {

	}

	@Override
	public void onSipFail(String info) {

	}

}
