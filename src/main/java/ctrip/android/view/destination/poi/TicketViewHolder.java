/*
 * Caches a ticket row's name and price views, plus the fragment that owns it.
 */
package ctrip.android.view.destination.poi;

import android.widget.TextView;

class TicketViewHolder {
    final PoiTicketItemFragment fragment;
    TextView nameView;
    TextView priceView;
    TicketViewHolder(PoiTicketItemFragment fragment) {
        this.fragment = fragment;
    }
}
