package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and binds the rows of one item type in a section's list adapter.
 */
public interface ItemFactory<T> {

    /** A row view for the type, reusing convertView when given. */
    View createView(int viewType, View convertView, ViewGroup parent);

    /** The view type of the row at the position. */
    int getItemViewType(int position);

    /** Shows the item in the row. */
    void bindView(View view, T item);

    /** The row showed oldItem and now shows newItem. */
    void onDataChanged(View view, T oldItem, T newItem);
}
