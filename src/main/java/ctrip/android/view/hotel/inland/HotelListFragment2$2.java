/*
 * List header item whose header view is inflated anew from a layout resource on each call; it has
 * no content view, tag or click listener.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.android.view.hotel.common.widget.HeaderItem;

class HotelListFragment2$2 extends HeaderItem {
	final HotelListFragment2 outer;

	HotelListFragment2$2(HotelListFragment2 fragment, CharSequence title) {
		super(title);
		outer = fragment;
	}

	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public View getHeaderView() {
		return View.inflate(this.outer.getActivity(), 2130903966, null);
	}
}
