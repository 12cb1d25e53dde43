/*
 * Callback with no arguments and no result, for plain notifications.
 */
package ctrip.android.view.train;

public interface VoidCallback{
	public void onCallback();
}
