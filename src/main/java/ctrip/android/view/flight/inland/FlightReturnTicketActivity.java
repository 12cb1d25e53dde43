/*
 * Shows the return-ticket fragment and, once a return has been submitted, makes the back key
 * finish the activity directly instead of taking the default path.
 */
package ctrip.android.view.flight.inland;

import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.inland.fragment.FlightReturnTicketFragment;

public class FlightReturnTicketActivity extends CtripBaseActivityV2 {

	private FlightReturnTicketFragment ticketFragment;

	private void initFragment() {

		setContentView(2130903321);
		// An existing fragment found by class name is reused; a new one is created and added only
		// when none is found.
		ticketFragment = (FlightReturnTicketFragment) getSupportFragmentManager().findFragmentByTag(FlightReturnTicketFragment.class.getName());
		if (ticketFragment == null) {
			ticketFragment = new FlightReturnTicketFragment();
			ticketFragment.setArguments(savedInstanceState);
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
					ticketFragment, ticketFragment.getTagName());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back after submission is consumed here; any other key, or back before submission, goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && ticketFragment != null && ticketFragment.isReturnSubmitted()) {
			finishCurrentActivity();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
