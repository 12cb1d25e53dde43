/*
 * Groups favourited hotels under one city: its id and name plus a list of FavHotelItemViewModel
 * entries that starts empty.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FavHotelListViewModel extends ViewModel {
    /**
     * 城市ID
     **/
    public String cityId = "";

    /**
     * 城市名
     **/
    public String cityName = "";

    /**
     * 收藏列表
     **/
    public ArrayList<FavHotelItemViewModel> specialFavorList = new ArrayList<FavHotelItemViewModel>();
}
