/*
 * Declares one refresh operation for components that can reload themselves.
 */
package ctrip.android.view.schedule;

public interface Refreshable {

	public void refresh();
}
