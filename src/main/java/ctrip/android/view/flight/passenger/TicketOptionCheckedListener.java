/*
 * Subclasses supply only the ticket type. A check event applies it through the adapter's static
 * update, then updates the adapter's option map and pending flag, and finally calls whichever
 * listeners are set, in that order.
 */
package ctrip.android.view.flight.passenger;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.business.viewmodel.PersonModel;

/**
 * Shared work of the three ticket option boxes of a passenger row: a checked box clears the other
 * two, gives the passenger that ticket type, remembers the choice by inforID and reports the new
 * totals to the adapter's listeners.
 */
abstract class TicketOptionCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final PassengerAdapter adapter;
	final PersonModel person;
	final PassengerViewHolder holder;

	TicketOptionCheckedListener(PassengerAdapter adapter, PersonModel person, PassengerViewHolder holder)
	{
		this.adapter = adapter;
		this.person = person;
		this.holder = holder;
	}

	/**
	 * 0 adult, 1 child, 2 infant.
	 */
	abstract int getTicketType();

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Unchecks, including those caused by uncheckOther below, return here, so clearing the
		// other boxes never re-enters the update.
		if (!isChecked)
		{
			return;
		}
		int ticketType = getTicketType();
		// Passing the box that fired lets each call skip it, and only boxes that are still checked
		// get changed.
		uncheckOther(holder.adultCheckBox, buttonView);
		uncheckOther(holder.childCheckBox, buttonView);
		uncheckOther(holder.babyCheckBox, buttonView);
		PassengerAdapter.updateTicketType(adapter, person, ticketType);
		adapter.selectedOptions.put(person.inforID, ticketType);
		adapter.markPendingAction();
		// The totals are reported only when both the listener and the person list exist; a null
		// list skips the report.
		if (adapter.summaryListener != null && adapter.persons != null)
		{
			adapter.summaryListener.onPriceChanged(adapter.getTotalPrice(), adapter.persons.size(), FlightPassengerHelper.countPassengersByTicketType(adapter.persons, 0));
		}
		if (adapter.emptyListener != null)
		{
			adapter.noPassengers = adapter.hasAdultPassenger();
			adapter.emptyListener.onEmptyStateChanged(adapter.noPassengers);
		}
	}

	private void uncheckOther(CheckBox box, CompoundButton checked)
	{
		if (box != null && box != checked && box.isChecked())
		{
			box.setChecked(false);
		}
	}
}
