/*
 * The callback for an address drop-down pick. Its argument order is data first, then position.
 */
package ctrip.base.logical.component.widget;

/** Told the row picked in an AddressDropdownView: its data and its position. */
public interface OnDropdownItemClickListener {

  void onDropdownItemClick(Object item, int position);
}
