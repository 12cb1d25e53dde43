/*
 * Uses FlightOrderFragment unchanged except for setting PageCode to its own page code after the
 * parent view is built.
 */
package ctrip.android.view.flight.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FlightHxOrderFragment extends FlightOrderFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, parent, savedInstanceState);
		// Set after the parent's onCreateView returns, so it replaces any value assigned during
		// that call.
		PageCode = "flight_wise_order";
		return view;
	}
}
