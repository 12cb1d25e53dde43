/*
 * Handles a tap on a browse-history row by logging a click code and opening the hotel detail for
 * the entry at that row.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.viewcache.hotel.viewmodel.BrowseSingleViewModel;

class BrowseItemClickListener implements AdapterView.OnItemClickListener {
    final HotelMyHotelBrowseListFragment owner;

    BrowseItemClickListener(HotelMyHotelBrowseListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CtripActionLogUtil.logCode("c_myhotel_history_item");
        // The row position indexes browseList directly, so that list must match the adapter's rows
        // one to one.
        BrowseSingleViewModel item = (BrowseSingleViewModel) owner.browseList.get(position);
        HotelMyHotelBrowseListFragment.openHotelDetail(owner, item);
    }
}
