/*
 * Adds two things to DropdownView: a lookup that selects a row by matching an item, and three
 * listener slots of different shapes. When a row is picked, the parent's handling runs first. Then
 * each listener that has been set is told in turn, and each gets the position and the item in its
 * own argument order.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The choice list of the address, identity card and discount dialogs: a DropdownView whose
 * selection may also be set by item, and whose listeners come in three forms.
 */
public class AddressDropdownView extends DropdownView {

  /** Told the row picked: its position, this view's id, the row's text and its item. */
  public interface OnDropdownItemClickListener {
    /**
     * itemId receives the row's position.
     */
    void OnDropdownItemClick(int itemId, int viewId, String value, Object extraData);
  }

  private DropdownItemClickListener itemClickListener;
  private ctrip.base.logical.component.widget.OnDropdownItemClickListener dropdownItemClickListener;
  private OnDropdownItemClickListener onDropdownItemClickListener;

  public AddressDropdownView(Context context) {
    this(context, null);
  }

  public AddressDropdownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Checks the row of this item (equal, or of the same text). */
  public void setSelected(Object item) {
    if (item == null) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      Object row = items.get(i);
      // A row matches when it equals the item or has the same string form, so Integer 3 matches a
      // row "3". The first match wins; with no match, the selection stays as it was.
      if (item.equals(row) || String.valueOf(item).equals(String.valueOf(row))) {
        setSelected(i);
        return;
      }
    }
  }

  public void setOnDropdownItemClickListener(DropdownItemClickListener listener) {
    this.itemClickListener = listener;
  }

  /**
   * Each overload fills only its own slot, so setting one listener never clears the others.
   */
  public void setOnDropdownItemClickListener(ctrip.base.logical.component.widget.OnDropdownItemClickListener listener) {
    this.dropdownItemClickListener = listener;
  }

  public void setOnDropdownItemClickListener(OnDropdownItemClickListener listener) {
    this.onDropdownItemClickListener = listener;
  }

  @Override
  protected void onItemPicked(int position, Object item) {
    // The parent's handling of the pick runs before any listener here is told.
    super.onItemPicked(position, item);
    if (itemClickListener != null) {
      itemClickListener.onItemClick(position, item);
    }
    if (dropdownItemClickListener != null) {
      dropdownItemClickListener.onDropdownItemClick(item, position);
    }
    if (onDropdownItemClickListener != null) {
      onDropdownItemClickListener.OnDropdownItemClick(position, getId(), String.valueOf(item), item);
    }
  }
}
