package ctrip.android.view.hotel.inland.list2;

import android.view.View;

/**
 * A tap on one item of a section's list adapter.
 */
public interface ItemClickListener<T> {

    void onItemClick(T item, int position, View view);
}
