/*
 * Two callbacks, each given the tab's index and tag: one for the tab being left, one for the tab
 * being shown.
 */
package ctrip.base.logical.component.widget;

/** Told by a CtripFragmentTabHost when a tab is left and when a tab is shown. */
public interface TabChangeListener {

  void onTabUnselected(int index, String tag);

  void onTabSelected(int index, String tag);
}
