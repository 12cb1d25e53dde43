package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelListFragment2$13 implements View.OnClickListener {
	final HotelListFragment2 outer;

	HotelListFragment2$13(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onClick(View v) {
		if(this.outer.tabBar.leftButton == v) {
			this.outer.onLeftButtonClick();
		}
		else if(this.outer.tabBar.mapButton == v) {
			CtripActionLogUtil.logCode("c_map");
			this.outer.checkKeywordValid("HO11003", "HO21002");
			this.outer.showMap();
		}
		else if(this.outer.tabBar.allHotelTab == v) {
			this.outer.cacheBean.isShowFavorite = false;
			this.outer.tabBar.refreshTabs(this.outer.cacheBean);
			this.outer.filterBar.setFilterEnabled(true);
			this.outer.hotelListView.setFavoriteMode(false);
			// Restores the load type that was saved when the favorites tab was entered.
			this.outer.loadType = this.outer.lastLoadType;
			// In View constants 0 is VISIBLE and 8 is GONE.
			this.outer.locationBar.locationLayout.setVisibility(0);
			if(this.outer.isFloatViewEnabled && this.outer.floatView.getVisibility() != 0) {
				this.outer.floatView.setVisibility(0);
			}

			this.outer.resetList();
			// No hotels are cached, so the list is requested again; otherwise the cached list is
			// redrawn.
			if(this.outer.cacheBean.hotelTotal == 0) {
				this.outer.showLoading();
				this.outer.loadType = 268435456;
				this.outer.sendRequest();
			}
			else {
				this.outer.hideLoading();
				this.outer.onRefresh();
				this.outer.hotelListView.setSelection(0);
			}
		}
		else if(this.outer.tabBar.favoriteTab == v) {
			// Favorites need a city; with city id 0 the tap is ignored.
			if(this.outer.getCityId() == 0) {
				return;
			}

			this.outer.resetList();
			this.outer.hideLoading();
			this.outer.locationBar.locationLayout.setVisibility(8);
			this.outer.filterBar.setFilterEnabled(false);
			this.outer.hotelListView.setFavoriteMode(true);
			this.outer.cacheBean.isShowFavorite = true;
			this.outer.tabBar.refreshTabs(this.outer.cacheBean);
			// Saved here so that going back to all hotels restores the previous load type.
			this.outer.lastLoadType = this.outer.loadType;
			this.outer.loadType = 0x11000004;
			// Favorites are fetched only when needed; otherwise the cached favorites are shown.
			if(this.outer.needLoadFavorites()) {
				this.outer.needRefreshFavorite = true;
				this.outer.sendRequest();
				this.outer.hotelListView.setSelection(0);
			}
			else {
				this.outer.onRefresh();
				this.outer.hotelListView.setSelection(0);
			}

			if(this.outer.isFloatViewEnabled) {
				this.outer.floatView.setVisibility(8);
			}
		}
	}
}
