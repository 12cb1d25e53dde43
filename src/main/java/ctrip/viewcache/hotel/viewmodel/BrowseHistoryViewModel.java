/*
 * Groups browsed hotels under one city: its id and name plus a list of BrowseSingleViewModel
 * entries that starts empty.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class BrowseHistoryViewModel extends ViewModel {
    /**
     * 城市ID
     **/
    public String cityId = "";

    /**
     * 城市名
     **/
    public String cityName = "";

    /**
     * 浏览信息列表
     **/
    public ArrayList<BrowseSingleViewModel> specialBrowseList = new ArrayList<BrowseSingleViewModel>();
}
