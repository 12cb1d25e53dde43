/*
 * Both methods have defaults. An implementer overrides onTabSelected, and the group's
 * onTabItemSelected call reaches it.
 */
package ctrip.base.logical.component.widget;

/**
 * Told the tab picked in a CtripTabGroupButton, under the name the screen was written with:
 * onTabItemSelected hands on to onTabSelected.
 */
public interface TabSelectListener {

  default void onTabItemSelected(int index) {
    onTabSelected(index);
  }

  /** Last name of the event: a screen that does not override it has nothing to do. */
  default void onTabSelected(int index) {
  }
}
