/*
 * Click handler that sets loadType to 268435467 and then calls sendRequest; with bit 0x1000000
 * clear, later paging loads hotels.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

class HotelListFragment2$6 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$6(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View v) {
		this.outer.loadType = 268435467;
		this.outer.sendRequest();
	}
}
