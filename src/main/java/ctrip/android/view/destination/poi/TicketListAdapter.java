/*
 * Adapts the fragment's tickets list to rows that show each ticket's name and its price as
 * formatted by the fragment. Rows are recycled through a TicketViewHolder kept in the view tag.
 */
package ctrip.android.view.destination.poi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


class TicketListAdapter extends BaseAdapter {
    final PoiTicketItemFragment fragment;

    TicketListAdapter(PoiTicketItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int getCount() {
        // Counts rows straight from the list on each call.
        return fragment.tickets.size();
    }

    @Override public Object getItem(int position) {
        // Returns the boxed position, not the ticket; callers that want the ticket must index
        // fragment.tickets themselves.
        return Integer.valueOf(position);
    }

    @Override public long getItemId(int position) {
        return (long) position;
    }

    @Override 
    public View getView(int position, View convertView, ViewGroup parent) {
        TicketViewHolder ticketViewHolder;
        if (convertView == null) {
            ticketViewHolder = new TicketViewHolder(fragment);
            // Gets the inflater from the fragment's activity, so rows can only be built while the
            // fragment is attached; getActivity returns null otherwise.
            convertView = ((LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(2130903720, parent, false);
            ticketViewHolder.nameView = (TextView) convertView.findViewById(2131365678);
            ticketViewHolder.priceView = (TextView) convertView.findViewById(2131365345);
            convertView.setTag(ticketViewHolder);
        } else {
            ticketViewHolder = (TicketViewHolder) convertView.getTag();
        }
        ticketViewHolder.nameView.setText(fragment.tickets.get(position).ticketName);
        ticketViewHolder.priceView.setText(fragment.formatPrice(fragment.tickets.get(position).salePrice));
        return convertView;
    }
}
