package ctrip.android.view.flight.inland.fragment;

import android.view.View;

/**
 * Segment rows of the change form: a tap makes the row's segment the one to change and opens the
 * change-passenger screen for it (PassengerViewHelper$1), on the form's order cache (personCallback).
 */
class PassengerViewHelper {

	final FlightChangeFragment fragment;

	PassengerViewHelper(FlightChangeFragment fragment) {
		this.fragment = fragment;
	}

	View.OnClickListener getClickListener(int position) {
		return new PassengerViewHelper$1(this, position);
	}
}
