/*
 * Value object tying a hotel view model to its map coordinate and id, all set only in the
 * constructor. The id is the key both marker managers use to match markers to hotels.
 */
package ctrip.base.logical.util.map;

import com.amap.api.maps2d.model.LatLng;

import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

/**
 * 地图上Marker所表示的Hotel
 */
public class HotelMapItem {
    private WiseHotelInfoViewModel model;
    private LatLng position; // 位置
    private int hotelId;

    /**
     * 地图上Marker表示的Hotel
     * @param position 在地图上的坐标
     * @param model    酒店ViewModel
     * @param hotelId  酒店ID
     */
    public HotelMapItem(LatLng position,
                        WiseHotelInfoViewModel model, int hotelId) {
        this.model = model;
        this.position = position;
        this.hotelId = hotelId;
    }

    public WiseHotelInfoViewModel getModel() {
        return model;
    }

    public int getHotelId() {
        return hotelId;
    }

    public LatLng getPosition() {
        return position;
    }

}
