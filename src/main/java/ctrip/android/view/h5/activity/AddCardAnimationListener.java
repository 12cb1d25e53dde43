/*
 * A one-method callback; isSuccess reports whether the member login succeeded.
 */
package ctrip.android.view.h5.activity;

/**
 * Told by H5Container when the member login that a page asked for ends (login request 16385).
 */
public interface AddCardAnimationListener {
	public void finishedMemberLogin(boolean isSuccess);
}
