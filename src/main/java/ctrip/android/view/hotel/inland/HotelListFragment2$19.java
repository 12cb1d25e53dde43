/*
 * List header item whose header view is inflated anew from a layout resource on each getHeaderView
 * call, tagged "header" and given a no-op click listener. It has no content view, and selecting it
 * does nothing.
 */
package ctrip.android.view.hotel.inland;

import android.view.View;

import ctrip.android.view.hotel.common.widget.HeaderItem;

class HotelListFragment2$19 extends HeaderItem {
    final HotelListFragment2 outer;

    HotelListFragment2$19(HotelListFragment2 fragment, CharSequence title) {
        super(title);
        this.outer = fragment;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public View getHeaderView() {
        View view = View.inflate(this.outer.getActivity(), 2130903959, null);
        view.setOnClickListener(new HotelListFragment2$19$1(this));
        view.setTag("header");
        return view;
    }
}
