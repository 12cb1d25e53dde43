/*
 * An abstract class with a single method; hosts subclass it and override onUnreadInfoChanged.
 */
package ctrip.android.view.myctrip.fragment;

/**
 * Told by the account home when its order and message counts have changed, so the host can
 * update its own badge.
 */
public abstract class MyCtripCallback {
	public abstract void onUnreadInfoChanged();
}
