/*
 * Holds the icon and label of one tip row and is stored as that row view's tag.
 */
package ctrip.android.view.hotel.inland;

import android.widget.ImageView;
import android.widget.TextView;

class TipViewHolder {
    final TipItemAdapter adapter;
    ImageView icon;
    TextView label;

    TipViewHolder(TipItemAdapter tipItemAdapter) {
        this.adapter = tipItemAdapter;
    }
}
