/*
 * A single no-argument call: it carries no data, so the receiver has to read the current state
 * itself.
 */
package ctrip.android.view.myctrip.fragment;

/**
 * Told by the account page when it closes, so the account home can show the login state and
 * data that the page may have changed (profile, logout).
 */
public interface UserInfoCallback {
	void onUserInfoChanged();
}
