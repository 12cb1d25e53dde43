/*
 * Row data for the compare list: a room view model and the highlighted flag that RoomItemFactory
 * reads when binding.
 */
package ctrip.android.view.hotel.inland.fragment;

import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;

class RoomItemData {
    boolean highlighted;
    HotelRoomInfoViewModel roomInfo;

    final HotelComparePriceFragment owner;

    RoomItemData(HotelComparePriceFragment fragment) {
        super();
        owner = fragment;
    }
}
