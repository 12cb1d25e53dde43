/*
 * Contract for listeners that take a log text and numeric code, carry an integer type and expose
 * three text callbacks.
 */
package ctrip.android.view.voip.listener;

public interface CtripSipListenerInterface {
	public void dispatchEvent(String log, int code);

	public boolean isSameType(int type);

	public void onSipInfo(String info);

	public void onSipSuccess(String info);

	public void onSipFail(String info);

}
