package ctrip.android.view.hotel.inland;

import android.view.View;

class HotelListFragment2$4 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$4(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View v) {
		// Only the exact value 0x11000004 switches to 0x1000008, which keeps bit 0x1000000 set so
		// paging stays on favorites; any other value switches to 268435463, where that bit is
		// clear.
		if(this.outer.loadType == 0x11000004) {
			this.outer.loadType = 0x1000008;
		}
		else {
			this.outer.loadType = 268435463;
		}

		this.outer.sendRequest();
	}
}
