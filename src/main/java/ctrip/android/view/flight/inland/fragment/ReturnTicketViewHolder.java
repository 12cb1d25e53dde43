/*
 * Holds three text views of one row together with a reference to the owning
 * FlightReturnTicketFragment.
 */
package ctrip.android.view.flight.inland.fragment;

import android.widget.TextView;

class ReturnTicketViewHolder
{

    TextView labelView;
    TextView valueView;
    TextView extraView;
    final FlightReturnTicketFragment fragment;

    ReturnTicketViewHolder(FlightReturnTicketFragment flightreturnticketfragment)
    {
        fragment = flightreturnticketfragment;
    }
}
