/*
 * A single no-argument call: the listener learns that the work ended, but not its outcome.
 */
package ctrip.android.view.myctrip.fragment;

/**
 * Told by a screen of the account area when the work it started (a password change) has
 * finished on the server.
 */
public interface ProgressListener {
	void onFinish();
}
