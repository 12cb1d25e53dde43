/*
 * Plain data holder for the hotel map and nearby-POI page: hotel identity and coordinates in two
 * coordinate sets, address text, and nearby facilities split into six category lists that start
 * empty. hotelPageType records which page opened the map and defaults to Others.
 */
package ctrip.viewcache.hotel;

import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;

import java.util.ArrayList;

public class HotelMapPoiCacheBean extends TourActivityCache {

	public int cityId;
	public int hotelId;
	/**
	 * Starts at 1; nothing in this class interprets the value.
	 */
	public int hotelDataType = 1;
	public String hotelName = "";
	public String latitude = "";
	public String longitude = "";
	public String latitudeGoogle = "";	// google地图坐标
	public String longitudeGoogle = "";	// google地图坐标
	public boolean isShowPoiSearch = true;	// 是否显示poi搜索data
	public String hotelAdditionalInfo = "";
	public String hotelAddress = "";
	public String sosoUrl = "";

	public ArrayList<HotelNearbyFacilityInformationViewModel> trafficList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
	public ArrayList<HotelNearbyFacilityInformationViewModel> restaurantList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
	public ArrayList<HotelNearbyFacilityInformationViewModel> entertainmentList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
	public ArrayList<HotelNearbyFacilityInformationViewModel> shoppingList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
	public ArrayList<HotelNearbyFacilityInformationViewModel> scenicList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
	public ArrayList<HotelNearbyFacilityInformationViewModel> otherList = new ArrayList<HotelNearbyFacilityInformationViewModel>();


	public String selectedUrl = "";
	public HotelMapPoiCacheBean.HotelPageType hotelPageType = HotelMapPoiCacheBean.HotelPageType.Others;

	/**
	 * Identifies the page the map was opened from: a generic page, the hotel detail map or the
	 * order detail map.
	 */
	public enum HotelPageType {
	    Others, DetailMap, OrderDetailMap
	}
}
