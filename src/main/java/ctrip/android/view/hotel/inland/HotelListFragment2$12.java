/*
 * Paging callback that picks what to load by one bit of the fragment's loadType: bit 0x1000000
 * clear loads more hotels, set loads more favorites.
 */
package ctrip.android.view.hotel.inland;

import ctrip.base.logical.component.widget.LoadMoreListener;

class HotelListFragment2$12 implements LoadMoreListener {
	final HotelListFragment2 outer;

	HotelListFragment2$12(HotelListFragment2 fragment) {
		outer = fragment;
	}

	public void onLoadMore() {
		this.outer.log("onLoadMoreInvoked>>>>");
		if((this.outer.loadType&0x1000000) == 0) {
			this.outer.loadMoreHotels();
		}
		else {
			this.outer.loadMoreFavorites();
		}
	}
}
