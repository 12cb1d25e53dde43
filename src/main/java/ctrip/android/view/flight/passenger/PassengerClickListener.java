/*
 * Callback interface that hands the tapped row's person model to the screen.
 */
package ctrip.android.view.flight.passenger;

import ctrip.business.viewmodel.PersonModel;

/**
 * Told by {@link PassengerAdapter} when a passenger bar is tapped.
 */
public interface PassengerClickListener
{
	void onPassengerClick(PersonModel model);
}
