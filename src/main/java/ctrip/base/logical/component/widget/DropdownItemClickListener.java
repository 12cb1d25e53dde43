/*
 * The callback for a drop-down row pick; it gives the row index and the row's data object.
 */
package ctrip.base.logical.component.widget;

/** Told the row picked in a drop-down list: its position and its data. */
public interface DropdownItemClickListener {

  void onItemClick(int position, Object value);
}
