/*
 * Filter callback that stores the chosen filter in the inquiry cache bean before redrawing the
 * filter bar and sending the request. It sets loadType to 268435468 and scrolls the list back to
 * its first row, so results start from the top.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.hotel.common.view.FilterSelectListener;
import ctrip.model.HotelSeniorFilterModel;

class HotelListFragment2$7 implements FilterSelectListener {
	final HotelListFragment2 outer;

	HotelListFragment2$7(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onFilterSelected(HotelSeniorFilterModel filterModel) {
		this.outer.inquireCacheBean.filterModel = filterModel;
		this.outer.filterBar.refreshFilterBar(this.outer.cacheBean);
		this.outer.loadType = 268435468;
		this.outer.hotelListView.setSelection(0);
		this.outer.sendRequest();
	}
}
