/*
 * Unwraps the HeaderViewListAdapter a ListView uses once header or footer views are added.
 */
package ctrip.android.view.destination.util;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

/**
 * The adapter a list was given, also when the list wrapped it for its header and footer views.
 */
public class AdapterHelper {

    @SuppressWarnings("unchecked")
    public static <T extends Adapter> T getAdapter(AdapterView<?> listView) {
        Adapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Unchecked: a wrong T fails only where the caller uses the result.
        return (T) adapter;
    }
}
