/*
 * Holds city lists for city search widgets (overseas, group tour, group tour hot items, airports
 * and destinations), each starting empty.
 */
package ctrip.viewcache.widget;

import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 城市搜索缓存
 */
public class CitySearchWidgetCacheBean extends TourActivityCache {
    /**
     * The body is empty, so calling clean() leaves every list as it is.
     */
    public void clean() {

    }

    /**海外城市列表 去掉这个，在“热门”、“最近搜索”、“首字母”中已经包括此数据*/
    @Deprecated
    public ArrayList<CityModelForCityList> overSeasCityList = new ArrayList<>();

    /**跟团城市列表 去掉这个，在“热门”、“最近搜索”、“首字母”中已经包括此数据*/
    public ArrayList<CityModel> vacationGroupCityList = new ArrayList<>();
    /**跟团热门城市列表*/
    public ArrayList<CityModel> vacationGroupHotKeyItemList = new ArrayList<>();

    /**机票热门国内出发城市列表*/
    @Deprecated
    public ArrayList<CityModelForCityList> airportList = new ArrayList<>();

    /**目的地（酒店）国内，国际，特色主题，指定配置目的地列表*/
    public ArrayList<CityModelForCityList> destinationList = new ArrayList<>();
}
