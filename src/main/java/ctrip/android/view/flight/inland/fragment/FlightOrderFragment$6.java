/*
 * Recomputes all fees on the owning fragment whenever the dispatch widget reports a change of
 * dispatch option.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.base.logical.component.commonview.dispatch.DispatchChangeListener;

class FlightOrderFragment$6 implements DispatchChangeListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$6(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	public void onDispatchChanged() {
		fragment.refreshAllFees();
	}

}
