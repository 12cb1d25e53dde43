/*
 * Handles a tap on a favorite-hotel row: logs a click code, takes that row's item from the
 * fragment's favoriteAdapter and has the fragment open its detail.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.view.View;
import android.widget.AdapterView;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final HotelMyHotelFavoriteListFragment owner;

    FavoriteItemClickListener(HotelMyHotelFavoriteListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CtripActionLogUtil.logCode("c_myhotel_collect_item");
        // Reading through the adapter ties the position to what the list actually shows.
        WiseHotelInfoViewModel item = (WiseHotelInfoViewModel) owner.favoriteAdapter.getItem(position);
        owner.openHotelDetail(item);
    }
}
