/*
 * Scroll listener that tracks whether the list is mid-scroll and, at either end, cancels the
 * pending float-view task and shows the float view; nothing happens in favorites mode.
 */
package ctrip.android.view.hotel.inland;

import android.widget.AbsListView;

class HotelListFragment2$9 implements AbsListView.OnScrollListener {
	final HotelListFragment2 outer;

	HotelListFragment2$9(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(!this.outer.cacheBean.isShowFavorite) {
			// Mid-list means neither at the top nor at the bottom: with 50 rows, first 10 and 8
			// visible gives 18, so the list is scrolling; first 42 and 8 visible gives 50, which
			// is the bottom, and an empty list counts as the top.
			if(((firstVisibleItem != 0) && (firstVisibleItem + visibleItemCount != totalItemCount))) {
				this.outer.isScrolling = true;
			}
			else {
				this.outer.handler.removeCallbacks(this.outer.floatViewRunnable);
				this.outer.isScrolling = false;
				if(this.outer.floatView.getVisibility() != 0) {
					this.outer.floatView.setVisibility(0);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
