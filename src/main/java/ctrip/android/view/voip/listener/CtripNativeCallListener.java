/*
 * Single-method callback contract; implementers act when callNativeCall is invoked.
 */
package ctrip.android.view.voip.listener;

public interface CtripNativeCallListener {

	public void callNativeCall();

}
