/*
 * Callback with one method that reports a person event to its listener.
 */
package ctrip.base.logical.component.commonview.person;

public interface PersonEventCallback {
	public void onPersonEvent();
}
