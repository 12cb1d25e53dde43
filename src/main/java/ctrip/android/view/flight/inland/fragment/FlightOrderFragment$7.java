/*
 * Forwards the dispatch widget's request for extra dispatch data to the fragment's order cache;
 * nothing happens while that cache is null.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.base.logical.component.commonview.dispatch.DispatchInfoRequestListener;

class FlightOrderFragment$7 implements DispatchInfoRequestListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$7(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	public void onRequestDispatchInfo() {
		if (fragment.orderCacheBean != null) {
			fragment.orderCacheBean.getExtraDispatchInfo();
		}
	}
}
