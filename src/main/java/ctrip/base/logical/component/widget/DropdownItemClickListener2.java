/*
 * Both methods have defaults. An implementer overrides onItemSelected, and DropdownView's call to
 * onDropdownItemClick reaches it; an implementer that overrides neither ignores the pick.
 */
package ctrip.base.logical.component.widget;

/**
 * Told the row picked in a DropdownView, under the name the screen was written with:
 * onDropdownItemClick hands on to onItemSelected.
 */
public interface DropdownItemClickListener2 {

  default void onDropdownItemClick(int index, Object data) {
    onItemSelected(index, data);
  }

  /** Last name of the click: a screen that does not override it has nothing to do. */
  default void onItemSelected(int index, Object data) {
  }
}
