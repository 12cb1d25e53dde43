package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelListFragment2$14 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$14(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View v) {
		// Each filter tab refreshes the bar after opening its view, so its selected state follows
		// the cache bean.
		if(this.outer.filterBar.filterTab == v) {
			CtripActionLogUtil.logCode("c_filter");
			this.outer.showQuickFilter();
			this.outer.filterBar.refreshFilterBar(this.outer.cacheBean);
		}
		else if(this.outer.filterBar.filterFragmentTab == v) {
			this.outer.showFilterFragment();
			this.outer.filterBar.refreshFilterBar(this.outer.cacheBean);
		}
		else if(this.outer.filterBar.priceStarTab == v) {
			this.outer.showPriceStarFilter();
			CtripActionLogUtil.logCode("c_price_star");
			this.outer.filterBar.refreshFilterBar(this.outer.cacheBean);
		}
		else if(this.outer.filterBar.sortTab == v) {
			this.outer.showSortView(v);
			CtripActionLogUtil.logCode("c_sort");
			this.outer.filterBar.refreshFilterBar(this.outer.cacheBean);
		}
	}
}
