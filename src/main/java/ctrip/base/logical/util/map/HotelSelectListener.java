/*
 * Callback for a chosen hotel; the info-window path can pass null.
 */
package ctrip.base.logical.util.map;

import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

/**
 * 点击酒店Marker的回调
 */
public interface HotelSelectListener {
    public void onSelect(WiseHotelInfoViewModel hotel);
}
