/*
 * Caches a search-history row's title, count and delete views for reuse.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryItemHolder {
    TextView title;
    TextView count;
    ImageView deleteButton;
}
