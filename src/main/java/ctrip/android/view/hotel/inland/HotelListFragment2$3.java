/*
 * Back-stack listener that logs each change in the fragment manager's back-stack count and calls
 * onBackStackEmpty once that count reaches zero.
 */
package ctrip.android.view.hotel.inland;

import android.support.v4.app.FragmentManager;

class HotelListFragment2$3 implements FragmentManager.OnBackStackChangedListener {
	final HotelListFragment2 outer;

	HotelListFragment2$3(HotelListFragment2 fragment) {
		outer = fragment;
	}

	public void onBackStackChanged() {
		int backStackEntryCount = this.outer.getFragmentManager().getBackStackEntryCount();
		this.outer.logInfo("onBackStackChanged:" + backStackEntryCount);
		if(backStackEntryCount == 0) {
			this.outer.onBackStackEmpty();
		}

	}
}
