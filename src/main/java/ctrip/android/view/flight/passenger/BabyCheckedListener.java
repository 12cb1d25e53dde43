/*
 * Supplies the shared ticket option handling with the one value that differs per box, the code a
 * checked baby box assigns.
 */
package ctrip.android.view.flight.passenger;

import ctrip.business.viewmodel.PersonModel;

/**
 * The baby ticket option box of a passenger row (ticket type 2).
 */
class BabyCheckedListener extends TicketOptionCheckedListener
{
	BabyCheckedListener(PassengerAdapter adapter, PersonModel person, PassengerViewHolder holder)
	{
		super(adapter, person, holder);
	}

	@Override
	int getTicketType()
	{
		return 2;
	}
}
