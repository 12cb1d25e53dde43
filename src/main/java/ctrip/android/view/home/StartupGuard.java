/*
 * Registers itself with AppConfigUtil as a login-state listener and unregisters on the first
 * change, whatever that change reports, so it acts at most once per start. The started flag keeps
 * repeated start or stop calls from adding or removing the listener twice.
 */
package ctrip.android.view.home;

import ctrip.android.view.myctrip.fragment.MyCtripHomeFragmentV2;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.LoginStateListener;

/**
 * Started by home when the user is not logged in at start: waits for the auto login's result
 * and, once logged in, loads the account data and the new-message count as home does for a
 * logged-in start. The account tab stops it when it waits for the auto login itself.
 */
public class StartupGuard implements LoginStateListener {

	private final CtripHomeActivity activity;

	private boolean started = false;

	public StartupGuard(CtripHomeActivity activity) {
		this.activity = activity;
	}

	public void start() {
		if (!started) {
			started = true;
			AppConfigUtil.addLoginStateListener(this);
		}
	}

	public void stop() {
		if (started) {
			started = false;
			AppConfigUtil.removeLoginStateListener(this);
		}
	}

	@Override
	public void onLoginStateChanged(boolean loginStatus) {
		// Unregistered before acting, so a logout or a failed auto login also ends the wait
		// without loading anything.
		stop();
		if (loginStatus && !activity.isFinishing()) {
			MyCtripHomeFragmentV2 fragment = new MyCtripHomeFragmentV2(activity.myCtripCallback);
			fragment.loadAccountDataIfNeeded();
			fragment.refreshNewMessageCount();
		}
	}
}
