/*
 * Callback that hands a single int position back to its caller.
 */
package ctrip.android.view.train;

public interface IntCallback{
	public void onResult(int position);
}
