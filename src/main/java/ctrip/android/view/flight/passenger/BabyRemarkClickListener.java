/*
 * Forwards a tap to the adapter's static remark display, passing false where the child listener
 * passes true to pick the baby remarks.
 */
package ctrip.android.view.flight.passenger;

import android.view.View;

/**
 * Shows the baby ticket remarks (refund and change rules) of the chosen policies.
 */
class BabyRemarkClickListener implements View.OnClickListener
{
	final PassengerAdapter adapter;

	BabyRemarkClickListener(PassengerAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		PassengerAdapter.showRemarks(adapter, false);
	}
}
