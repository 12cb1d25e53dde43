/*
 * Builds the non-city rows a city list shows. These are section titles with cityID -1, a locating
 * placeholder and a nearby row with cityID 0 and isFromPositionLocation set, a loading row, and a
 * row wrapping the located city. Rows are told apart by cityID, the isFromPositionLocation flag
 * and the text in cityName. The remaining methods send action-log codes, each carrying the select
 * type and whether the city is a departure.
 */
package ctrip.base.logical.component.commonview.citylist.util;

import android.os.Bundle;

import java.util.HashMap;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 城市列表的公共条目（标题、当前/定位、附近、加载中）和埋点
 */
public class CityListUtil {

	/** 名称带此标记的条目不能被选中（定位中、定位失败） */
	public static final String EXCLUDED_MARK = "定位";
	/**
	 * Same text as EXCLUDED_MARK, so checks against either name behave alike.
	 */
	public static final String UNSELECTABLE_MARK = EXCLUDED_MARK;
	/** 标题条目的标记 */
	public static final String TITLE_MARK = "为您推荐";

	/**
	 * Contains EXCLUDED_MARK, so a name-based check treats the placeholder as unselectable;
	 * NEARBY_TEXT and LOADING_TEXT do not contain it.
	 */
	private static final String LOCATING_TEXT = "正在定位...";
	private static final String NEARBY_TEXT = "我附近的酒店";
	private static final String LOADING_TEXT = "加载中...";

	/** 搜索页参数：选择类型和是否出发城市 */
	public static Bundle buildSearchBundle(int selectCityType, boolean isDepart) {
		Bundle bundle = new Bundle();
		// Whoever reads this bundle must use exactly the keys "SELECT_CITY_TYPE" and
		// "isDepartCity".
		bundle.putInt("SELECT_CITY_TYPE", selectCityType);
		bundle.putBoolean("isDepartCity", isDepart);
		return bundle;
	}

	/** 标题条目，cityID为-1 */
	public static CityModelForCityList createTitle(String title) {
		CityModelForCityList item = new CityModelForCityList();
		CityModel cityModel = new CityModel();
		cityModel.cityName = title;
		cityModel.cityName_Combine = title;
		// -1 marks a row as a title rather than a city; createLoadingItem uses -1 too, so only the
		// name tells those two apart.
		cityModel.cityID = -1;
		item.cityModel = cityModel;
		return item;
	}

	/** "当前"一节的标题 */
	public static CityModelForCityList createCurrentTitle() {
		return createTitle("当前城市");
	}

	/** "当前"一节的标题，isShort为true时用短标题 */
	public static CityModelForCityList getLocatingItem(boolean isShort) {
		// isShort true gives the short section title; false gives the same title as
		// createCurrentTitle, which is what getTrainCurrentItem uses.
		return createTitle(isShort ? "当前" : "当前城市");
	}

	public static CityModelForCityList getTrainCurrentItem() {
		return getLocatingItem(false);
	}

	/** 还没有定位结果时的条目，不能选中 */
	public static CityModelForCityList getDefaultLocationItem() {
		CityModelForCityList item = new CityModelForCityList();
		item.cityModel.cityName = LOCATING_TEXT;
		item.cityModel.cityName_Combine = LOCATING_TEXT;
		// Same cityID 0 and flag as getNearbyItem, so only cityName tells the two apart.
		item.cityModel.cityID = 0;
		item.isFromPositionLocation = true;
		return item;
	}

	/** 加载中的条目，不能选中 */
	public static CityModelForCityList createLoadingItem() {
		CityModelForCityList item = new CityModelForCityList();
		item.cityModel.cityName = LOADING_TEXT;
		item.cityModel.cityName_Combine = LOADING_TEXT;
		item.cityModel.cityID = -1;
		return item;
	}

	/** 我附近的酒店，cityID为0 */
	public static CityModelForCityList getNearbyItem() {
		CityModelForCityList item = new CityModelForCityList();
		item.cityModel.cityName = NEARBY_TEXT;
		item.cityModel.cityName_Combine = NEARBY_TEXT;
		item.cityModel.cityID = 0;
		item.isFromPositionLocation = true;
		return item;
	}

	/** 定位到的城市作为条目 */
	public static CityModelForCityList toLocationItem(CityModel locationCity) {
		CityModelForCityList item = new CityModelForCityList();
		item.cityModel = locationCity.clone();
		// Marked as coming from positioning, like the placeholder and nearby rows, but keeps the
		// real cityID of locationCity.
		item.isFromPositionLocation = true;
		return item;
	}

	public static CityModelForCityList createLocationItem(CityModel locationCity) {
		return toLocationItem(locationCity);
	}

	private static HashMap<String, Object> trackValues(int selectCityType, boolean isDepart) {
		// A new map per call, so logIndexTouch can add "tab" without touching any other event's
		// values.
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("type", selectCityType);
		values.put("depart", isDepart);
		return values;
	}

	public static void onLogoClicked(int selectCityType, boolean isDepart) {
		CtripActionLogUtil.logCode("c_city_back", trackValues(selectCityType, isDepart));
	}

	public static void onSearchCancel(int selectCityType, boolean isDepart) {
		CtripActionLogUtil.logCode("c_city_search_cancel", trackValues(selectCityType, isDepart));
	}

	public static void onSearchFocusChange(int selectCityType, boolean isDepart) {
		CtripActionLogUtil.logCode("c_city_search_focus", trackValues(selectCityType, isDepart));
	}

	public static void onSearchItemClick(int selectCityType, boolean isDepart) {
		CtripActionLogUtil.logCode("c_city_search_item", trackValues(selectCityType, isDepart));
	}

	public static void logSearchClick(int selectCityType, boolean isDepart) {
		CtripActionLogUtil.logCode("c_city_search", trackValues(selectCityType, isDepart));
	}

	public static void logCityItemClick(int selectCityType, boolean isDepart) {
		CtripActionLogUtil.logCode("c_city_item", trackValues(selectCityType, isDepart));
	}

	public static void logIndexTouch(int selectCityType, boolean isDepart, boolean isLeftTab) {
		HashMap<String, Object> values = trackValues(selectCityType, isDepart);
		// Example: logIndexTouch(2, true, false) logs "c_city_index" with type 2, depart true and
		// tab "right".
		values.put("tab", isLeftTab ? "left" : "right");
		CtripActionLogUtil.logCode("c_city_index", values);
	}
}
