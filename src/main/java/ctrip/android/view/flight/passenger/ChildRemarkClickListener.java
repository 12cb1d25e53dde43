/*
 * Forwards a tap to the adapter's static remark display, passing true where the baby listener
 * passes false to pick the child remarks.
 */
package ctrip.android.view.flight.passenger;

import android.view.View;

/**
 * Shows the child ticket remarks (refund and change rules) of the chosen policies.
 */
class ChildRemarkClickListener implements View.OnClickListener
{
	final PassengerAdapter adapter;

	ChildRemarkClickListener(PassengerAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		PassengerAdapter.showRemarks(adapter, true);
	}
}
