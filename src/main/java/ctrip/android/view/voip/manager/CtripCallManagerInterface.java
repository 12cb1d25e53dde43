/*
 * Contract for call managers that take a phone number and place a call.
 */
package ctrip.android.view.voip.manager;

public interface CtripCallManagerInterface {

	public void setPhoneNumber(String phoneNumber);

	public void makeCall();
}
