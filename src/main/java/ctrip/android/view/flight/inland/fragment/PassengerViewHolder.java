/*
 * Caches the checkbox, name and status views of one passenger row so that getView and the row
 * click listener can reach them through the row tag.
 */
package ctrip.android.view.flight.inland.fragment;

import android.widget.CheckBox;
import android.widget.TextView;

class PassengerViewHolder
{

    CheckBox checkBox;
    TextView nameView;
    TextView statusView;
    final PassengerRefundAdapter adapter;

    PassengerViewHolder(PassengerRefundAdapter passengerrefundadapter)
    {
        adapter = passengerrefundadapter;
    }
}
