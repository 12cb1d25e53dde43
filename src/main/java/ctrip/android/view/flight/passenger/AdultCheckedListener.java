/*
 * Handles the adult ticket option, type 0, and passes the adapter, person and row holder on to
 * TicketOptionCheckedListener.
 */
package ctrip.android.view.flight.passenger;

import ctrip.business.viewmodel.PersonModel;

/**
 * The adult ticket option box of a passenger row (ticket type 0).
 */
class AdultCheckedListener extends TicketOptionCheckedListener
{
	AdultCheckedListener(PassengerAdapter adapter, PersonModel person, PassengerViewHolder holder)
	{
		super(adapter, person, holder);
	}

	@Override
	int getTicketType()
	{
		return 0;
	}
}
