/*
 * Sort callback that records the chosen sort type in the cache bean, redraws the filter bar and
 * sends a request with loadType 268435468. Unlike the filter callback, it does not scroll the list
 * back to the top.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.hotel.common.view.OnSortChangedListener;
import ctrip.android.view.hotel.common.view.SortTypeItem;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;

class HotelListFragment2$8 implements OnSortChangedListener {
	final HotelListFragment2 outer;

	HotelListFragment2$8(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onSortChanged(SortTypeItem sortTypeItem) {
		// Choosing the CTRIP sort sets isSelectSortType, and no branch here clears it, so the flag
		// stays set through later sort changes.
		if(sortTypeItem.getSortType() == HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP) {
			this.outer.cacheBean.isSelectSortType = true;
		}

		this.outer.cacheBean.sortType = sortTypeItem.getSortType();
		this.outer.filterBar.refreshFilterBar(this.outer.cacheBean);
		this.outer.loadType = 268435468;
		this.outer.sendRequest();
	}
}
