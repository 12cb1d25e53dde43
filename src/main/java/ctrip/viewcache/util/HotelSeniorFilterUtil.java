/*
 * Builds the hotel filter items from the service data. The brand, zone, landmark and metro station
 * builders fill each item, then call saveInfoToExtension and setCompareField on it; the event
 * builder calls only setCompareField. The type numbers chosen decide which tab an item belongs to.
 * Commercial areas (type 3) are expanded into the landmarks under each zone, either for every zone
 * or for the one district picked.
 */
package ctrip.viewcache.util;

import ctrip.business.hotel.model.CategoryItemModel;
import ctrip.business.hotel.model.HotelEventModel;
import ctrip.business.hotel.model.HotelZoneMetroDataModel;
import ctrip.business.hotel.model.HotelZoneMetroInformationModel;
import ctrip.business.hotel.model.HotelZoneMetroItemModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 酒店高级筛选：把服务返回的品牌、活动、商业区/行政区/地铁数据转成筛选项(FilterSimpleDataModel)。
 * 筛选项的类型同筛选页签：2 品牌，3 商业区，4 行政区，6 地铁线路，7 地铁站，8 机场车站，-15 热门地标，-20 特色
 */
public class HotelSeniorFilterUtil {
	/** 活动类型：热门地标 */
	private static final int EVENT_TYPE_HOTLANDMARK = 2;
	/** 活动类型：特色 */
	private static final int EVENT_TYPE_FEATURE = 4;

	/**
	 * 给列表中的每项设置城市和类型(品牌时还有品牌分类)
	 */
	public static ArrayList<FilterSimpleDataModel> addCityIDAndTypeToModel(int cityId, ArrayList<FilterSimpleDataModel> list, int type, String brandType) {
		// The same as the five-argument form without the leading all-brands item.
		return addCityIDAndTypeToModel(cityId, list, type, brandType, false);
	}

	/**
	 * 给列表中的每项设置城市和类型；isAllItem时在列表前加一项“全部品牌”
	 */
	public static ArrayList<FilterSimpleDataModel> addCityIDAndTypeToModel(int cityId, ArrayList<FilterSimpleDataModel> list, int type, String brandType, boolean isAllItem) {
		if (list == null) {
			// A null list is handed back as null, not as an empty list.
			return list;
		}
		for (FilterSimpleDataModel model : list) {
			if (model != null) {
				model.cityId = cityId;
				model.dataType = String.valueOf(type);
				// An empty brand type leaves each item's existing brand type in place.
				if (!StringUtil.emptyOrNull(brandType)) {
					model.specialBrandType = brandType;
				}
				// These run only after the city, type and brand have been written.
				model.saveInfoToExtension();
				model.setCompareField();
			}
		}
		// The all-brands item, with ID and value "0", is added only to a non-empty list and always
		// at index 0; the caller's list is changed in place and returned.
		if (isAllItem && list.size() > 0) {
			FilterSimpleDataModel allItem = new FilterSimpleDataModel();
			allItem.cityId = cityId;
			allItem.dataType = String.valueOf(type);
			allItem.dataID = "0";
			allItem.dataValue = "0";
			allItem.dataName = "全部品牌";
			allItem.specialBrandType = brandType;
			allItem.saveInfoToExtension();
			allItem.setCompareField();
			list.add(0, allItem);
		}
		return list;
	}

	/**
	 * 品牌项：ID和值为品牌ID，品牌分类为上级分类，按服务的排序号排序
	 */
	public static FilterSimpleDataModel transBrandItemToSimple(int cityId, CategoryItemModel item) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		model.dataType = "2";
		// The brand ID serves as both the ID and the value.
		model.dataID = String.valueOf(item.iD);
		model.dataValue = model.dataID;
		model.dataName = item.name;
		// flag carries the service's sort number.
		model.flag = item.sort;
		model.cityId = cityId;
		// The parent category ID, written as text, becomes the brand type.
		model.specialBrandType = String.valueOf(item.parentID);
		model.groupBrandType = item.type;
		model.saveInfoToExtension();
		model.setCompareField();
		return model;
	}

	/**
	 * 活动项：热门地标为-15(其下的地标以活动ID再查)，特色为-20
	 */
	public static ArrayList<FilterSimpleDataModel> transEventModelToSimpleModel(ArrayList<HotelEventModel> eventList, int eventType, int cityId) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		if (eventList == null) {
			return result;
		}
		for (HotelEventModel event : eventList) {
			if (event == null) {
				continue;
			}
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataID = event.eventID;
			model.dataValue = event.eventID;
			model.dataName = event.eventName;
			model.cityId = cityId;
			// Event type 2 becomes "-15" and 4 becomes "-20"; any other type keeps its own number
			// as text.
			if (eventType == EVENT_TYPE_HOTLANDMARK) {
				model.dataType = "-15";
			} else if (eventType == EVENT_TYPE_FEATURE) {
				model.dataType = "-20";
			} else {
				model.dataType = String.valueOf(eventType);
			}
			// Unlike the other builders, saveInfoToExtension is not called for event items.
			model.setCompareField();
			result.add(model);
		}
		return result;
	}

	/**
	 * 区域数据转筛选项：行政区(4)、地铁线路(6)为各区域本身；商业区(3)为各区域下的地标
	 */
	public static ArrayList<FilterSimpleDataModel> transLocationModelToSimple(int cityId, HotelZoneMetroInformationModel zoneModel, int type) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		if (zoneModel == null || zoneModel.hotelZoneMetroItemList == null) {
			return result;
		}
		for (HotelZoneMetroItemModel item : zoneModel.hotelZoneMetroItemList) {
			if (item == null) {
				continue;
			}
			// Commercial areas (3) yield the landmarks under each zone; every other type yields
			// one item per zone.
			if (type == 3) {
				addLandmarkItems(result, cityId, item, type);
			} else {
				result.add(transZoneItemToSimple(cityId, item, type));
			}
		}
		return result;
	}

	/**
	 * 选了行政区时，只取该行政区下的商业区
	 */
	public static ArrayList<FilterSimpleDataModel> transModelToSimpleWithDistrictID(int districtId, int cityId, HotelZoneMetroInformationModel zoneModel, int type) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		if (zoneModel == null || zoneModel.hotelZoneMetroItemList == null) {
			return result;
		}
		for (HotelZoneMetroItemModel item : zoneModel.hotelZoneMetroItemList) {
			// Only the zone whose ID equals the chosen district contributes its landmarks.
			if (item != null && item.zoneInforId == districtId) {
				addLandmarkItems(result, cityId, item, type);
			}
		}
		return result;
	}

	/**
	 * 地铁线路下的各站(7)：值为“纬度|经度”，地标为所在线路
	 */
	public static ArrayList<FilterSimpleDataModel> extractMetroStationListByResponseModel(int cityId, HotelZoneMetroItemModel lineItem) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		if (lineItem == null || lineItem.hotelZoneMetroDataList == null) {
			return result;
		}
		for (HotelZoneMetroDataModel data : lineItem.hotelZoneMetroDataList) {
			if (data == null) {
				continue;
			}
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataType = "7";
			model.dataID = String.valueOf(data.landmarkIndex);
			model.dataName = data.landmarkName;
			// The value joins latitude and longitude with "|", not the station's ID.
			model.dataValue = data.latitude + "|" + data.longitude;
			model.flag = data.flag;
			model.cityId = cityId;
			// The landmark fields name the metro line that holds the station.
			model.landmarkId = lineItem.zoneInforId;
			model.landmarkName = lineItem.remark;
			model.saveInfoToExtension();
			model.setCompareField();
			result.add(model);
		}
		return result;
	}

	private static FilterSimpleDataModel transZoneItemToSimple(int cityId, HotelZoneMetroItemModel item, int type) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		model.dataType = String.valueOf(type);
		model.dataID = String.valueOf(item.zoneInforId);
		model.dataValue = model.dataID;
		model.dataName = item.remark;
		model.cityId = cityId;
		// A district (4) fills districtId; any other type, such as a metro line (6), fills the
		// landmark ID and name instead.
		if (type == 4) {
			model.districtId = item.zoneInforId;
		} else {
			model.landmarkId = item.zoneInforId;
			model.landmarkName = item.remark;
		}
		model.saveInfoToExtension();
		model.setCompareField();
		return model;
	}

	private static void addLandmarkItems(ArrayList<FilterSimpleDataModel> result, int cityId, HotelZoneMetroItemModel item, int type) {
		if (item.hotelZoneMetroDataList == null) {
			return;
		}
		for (HotelZoneMetroDataModel data : item.hotelZoneMetroDataList) {
			if (data == null) {
				continue;
			}
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataType = String.valueOf(type);
			model.dataID = String.valueOf(data.landmarkIndex);
			model.dataValue = model.dataID;
			model.dataName = data.landmarkName;
			model.flag = data.flag;
			model.cityId = cityId;
			// districtId takes the parent zone's ID, while landmarkId takes the landmark's own
			// index.
			model.districtId = item.zoneInforId;
			model.landmarkId = data.landmarkIndex;
			model.landmarkName = data.landmarkName;
			model.saveInfoToExtension();
			model.setCompareField();
			result.add(model);
		}
	}
}
