/*
 * Click handler for entrance items that compares the clicked item by identity with the fragment's
 * main and sub entrance items. A match calls that entrance's handler, and any other item is only
 * logged.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.android.view.hotel.inland.list2.EntranceItem;
import ctrip.android.view.hotel.inland.list2.ItemClickListener;

class HotelListFragment2$18 implements ItemClickListener<EntranceItem> {
	final HotelListFragment2 outer;

	HotelListFragment2$18(HotelListFragment2 fragment) {
		this.outer = fragment;
	}

	@Override
	public void onItemClick(EntranceItem entranceItem, int position, View view) {
		this.outer.logDebug("entrance is clicke");
		if(this.outer.mainEntranceItem == entranceItem) {
			this.outer.onMainEntranceClick();
			return;
		}

		if(this.outer.subEntranceItem == entranceItem) {
			this.outer.onSubEntranceClick();
		}
	}
}
