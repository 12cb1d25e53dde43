/*
 * Runnable that refreshes the fragment's float view, but only while the list is not in favorites
 * mode.
 */
package ctrip.android.view.hotel.inland;

class HotelListFragment2$11 implements Runnable {
	final HotelListFragment2 outer;

	HotelListFragment2$11(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void run() {
		if(!this.outer.cacheBean.isShowFavorite) {
			this.outer.updateFloatView();
		}
		return;
	}
}
