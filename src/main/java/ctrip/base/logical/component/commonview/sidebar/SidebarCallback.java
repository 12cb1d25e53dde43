/*
 * Lets a sidebar report the URL of the item that was picked.
 */
package ctrip.base.logical.component.commonview.sidebar;

public interface SidebarCallback {
	void onItemSelected(String url);
}
