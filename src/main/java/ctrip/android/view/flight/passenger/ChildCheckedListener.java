/*
 * Supplies the shared ticket option handling with the one value that differs per box, the code a
 * checked child box assigns.
 */
package ctrip.android.view.flight.passenger;

import ctrip.business.viewmodel.PersonModel;

/**
 * The child ticket option box of a passenger row (ticket type 1).
 */
class ChildCheckedListener extends TicketOptionCheckedListener
{
	ChildCheckedListener(PassengerAdapter adapter, PersonModel person, PassengerViewHolder holder)
	{
		super(adapter, person, holder);
	}

	@Override
	int getTicketType()
	{
		return 1;
	}
}
