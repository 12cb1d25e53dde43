/*
 * Holds the hotel search entry page's state (city, dates, room quantity and filter choices) and
 * saves it as key/value records under a fixed user id and this bean's name, so the page can be
 * restored later. saveAllRecordData flattens the city, dates, night count, quantity and
 * filterModel into UserSelectRecord entries, joining multiple values with "{&}". getAllRecordData
 * first starts any pending incremental data downloads, then reads the same keys back and rebuilds
 * a fresh HotelSeniorFilterModel through the keyword and price/star restore helpers. saveViewData
 * passes the current choices to the list or my-hotel cache beans during navigation, and the
 * getEnumByInt helpers turn stored ordinals back into enum constants.
 */
package ctrip.viewcache.hotel;

import ctrip.business.database.DbUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.hotel.HotelIncrementSender;
import ctrip.sender.hotel.HotelInquireMainSender;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelEntryInfoViewModel;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：酒店日历页面的缓存类。
 */
public class HotelInquireMainCacheBean extends TourActivityCache {

	/**
	 * Record owner name that getSelectRecord writes and getAllRecordData queries with; changing it
	 * leaves previously saved records unreachable.
	 */
	public static final String HOTEL_INQUIRE_CACHEBEAN_NAME = "HotelInquireMainCacheBean";

	/**
	 * Record key whose value is the string from HotelDBUtils.cityModelForCityListToString, parsed
	 * back with toCityModelForCityList.
	 */
	public static final String CITY_MODEL = "city_model";

	/**
	 * Record key for checkInDate; on restore an empty value becomes today's date, formatted with
	 * DateUtil style 6.
	 */
	public static final String CHECKIN_DATE = "checkInDate";

	/**
	 * Record key for the night count passed to saveAllRecordData; on restore, zero or negative
	 * counts become 1.
	 */
	public static final String NIGHT_COUNT = "nightCount";

	/**
	 * Record key for quantity; restored values below 1 become 1.
	 */
	public static final String HOTEL_ROOM_COUNT_OVERSEAS = "hotel_room_count_overseas";

	/**
	 * Result-map key only: getAllRecordData puts the rebuilt filter model under it, and no record
	 * is ever saved with this key.
	 */
	public static final String HOTEL_FILTER_MODEL = "hotel_filter_model";

	// 关键字标签索引，不是标签显示文字，也不是标签内容

	public static final String HOTEL_KEYWORD_TAG_KEY = "hotel_keyword_tag_key";

	// 关键字搜索标签

	public static final String HOTEL_KEYWORD_TAG = "hotel_keyword_tag";

	// 品牌搜索标签

	public static final String HOTEL_BRAND_TAG = "hotel_keyword_brand_tag";

	// 地理位置搜索标签

	public static final String HOTEL_LOCATION_TAG = "hotel_keyword_location_tag";

	// 酒店特色
	public static final String HOTEL_FEATURE_TAG = "hotel_feature_tag";

	// 酒店今日特价标签
	public static final String HOTEL_SELECTED_ACT_TAG = "hotel_selected_act_tag";

	// 关键字组合搜索标签
	public static final String HOTEL_MIXED_TAG = "hotel_keyword_mixed_tag";

	// 关键字索引，其实是关键字对应的值，酒店特色，品牌，地理位置下可能是多个值，以{&}分隔

	public static final String HOTEL_KEYWORD_KEY = "hotel_keyword_key";

	/**
	 * Record key for the brand type codes, joined with "{&}" when there are several;
	 * getRecordOfBrandData splits them again.
	 */
	public static final String HOTEL_KEYWORD_BRAND_TYPE = "hotel_keyword_brand_type";

	// 地理位置类型
	public static final String HOTEL_KEYWORD_LOCATION_TYPE = "hotel_keyword_location_type";

	/**
	 * Record key naming the layout of the HOTEL_PRICE_TAG value: price only, star only, or both
	 * joined by "&".
	 */
	public static final String HOTEL_PRICE_ENUM = "hotel_price_enum";

	/**
	 * Enum value meaning HOTEL_PRICE_TAG holds one serialized price model.
	 */
	public static final String HOTEL_PRICE_ENUM_PRICE = "hotel_price_enum_price";

	/**
	 * Enum value meaning HOTEL_PRICE_TAG holds the serialized star list.
	 */
	public static final String HOTEL_PRICE_ENUM_STAR = "hotel_price_enum_star";

	public static final String HOTEL_PRICE_ENUM_NULL = "hotel_price_enum_null";

	/**
	 * Record key holding the serialized price, the star list, or the price then the stars joined
	 * by "{&}".
	 */
	public static final String HOTEL_PRICE_TAG = "hotel_price_tag";

	/**
	 * Record key holding "true" or "false"; unless it reads true, getRecordOfPriceStar clears
	 * price and star and ignores the other price keys.
	 */
	public static final String HOTEL_PRICE_BOOL = "hotel_price_bool";

	/**
	 * Current city choice; saveAllRecordData serializes the whole wrapper, while saveViewData
	 * passes only its inner cityModel on.
	 */
	public CityModelForCityList cityModelForCityList = new CityModelForCityList();

	/**
	 * 入住日期
	 */
	public String checkInDate = "";

	/**
	 * 离店日期
	 */
	public String checkOutDate = "";

	/**
	 * 其定位获取到的纬度
	 */
	public String latitude = "";

	/**
	 * 其定位获取到的经度
	 */
	public String longitude = "";

	/**
	 * Filter choices edited on this page; saveViewData gives the list cache this same instance,
	 * not a copy, so later changes on either side are seen by both.
	 */
	public HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();

	/**
	 * 用于记录关于离店时间的特殊情况
	 * 当前时间凌晨时刻，默认设置离店时间是当日，通过此字段来标示
	 */
	public boolean isTodayBeforeDawn = false;

	/**
	 * 房间数
	 */
	public int quantity = 1;

	/**
	 * Inland or overseas search; stored as an ordinal and read back through getEnumByInt.
	 */
	public enum HotelBusinessTypeEnum {

		HOTEL_INLAND, // 国内

		HOTEL_OVERSEA; // 海外

		/**
		 * Linear search by ordinal; an index outside 0..1, such as -1 or 5, falls back to
		 * HOTEL_INLAND instead of throwing.
		 */
		public static HotelBusinessTypeEnum getEnumByInt(int index) {
			HotelBusinessTypeEnum[] enums = HotelBusinessTypeEnum.values();
			for (HotelBusinessTypeEnum tmp : enums) {
				if (tmp.ordinal() == index) {
					return tmp;
				}
			}
			return HOTEL_INLAND;
		}
	}

	/**
	 * 日历页面跳转到列表页入口类型
	 */
	public HotelListEnterType enterType = HotelListEnterType.CITY_CENTER;

	/**
	 * Starts as inland until the page or a restore sets it.
	 */
	public HotelBusinessTypeEnum businessType = HotelBusinessTypeEnum.HOTEL_INLAND;

	public enum HotelListEnterType {

		LOCATION, // 地图上的定位位置为中心点

		CURRENT, // 以手机定位的位置为中心点

		LANDMARK, // 以用户选择的地标为中心点

		CITY_CENTER, // 以城市的中心点为列表的中心点

		DESTINATION_CITY; // 以目的地的地址为中心点

		/**
		 * Same ordinal lookup; an out-of-range value such as 7 yields CITY_CENTER.
		 */
		public static HotelListEnterType getEnumByInt(int type) {
			HotelListEnterType[] enums = HotelListEnterType.values();
			for (HotelListEnterType enumTmp : enums) {
				if (enumTmp.ordinal() == type) {
					return enumTmp;
				}
			}
			return CITY_CENTER;
		}
	}

	/**
	 * 用于判断列表页是从哪个页面进入
	 */
	public enum ServiceSendLocation {

		INQUIREMAIN, // 酒店日历页进入的
		NORMALLIST, // 普通酒店列表进入的

	}

	/**
	 * 酒店列表排序方式
	 */
	public SortTypeOfHotel sortType = SortTypeOfHotel.CTRIP;

	/**
	 * 酒店排序方式
	 */
	public enum SortTypeOfHotel {
		/**
		 * 默认类型
		 */
		CTRIP,

		/**
		 * 按人气分（从低到高排序）
		 */
		SCORE_DOWN,

		/**
		 * 按人气分（从高到低排序）
		 */
		SCORE_UP,

		/**
		 * 按价格从低到高排序
		 */
		PRICE_UP,

		/**
		 * 按价格从高到低排序
		 */
		PRICE_DOWN,

		/**
		 * 按距离从近到远排序
		 */
		Distance_UP,

		/**
		 * 按距离从远到近排序
		 */
		Distance_DOWN,

		/**
		 * 按折扣比例从低到高排序
		 */
		DISCOUNT_UP;

		/**
		 * Out-of-range input such as 8 or -1 yields CTRIP. Because lookup is by ordinal,
		 * reordering the constants changes what stored integers mean.
		 */
		public static SortTypeOfHotel getEnumByInt(int index) {
			SortTypeOfHotel[] enums = SortTypeOfHotel.values();
			for (SortTypeOfHotel enumTmp : enums) {
				if (enumTmp.ordinal() == index) {
					return enumTmp;
				}
			}
			return CTRIP;
		}
	}

	/**
	 * Copied into MyHotelCacheBean.commentTotal by saveViewData.
	 */
	public int waitCommentCount = 0;

	public HotelEntryInfoViewModel currentSelectTag = null;//当前选择的标签

	public String sourceTag = "";//埋点渠道

	/**
	 * Lets the base class save first, then fills the target bean according to the navigation key.
	 */
	@Override
	public void saveViewData(String newKey, TourActivityCache newTourCahce) {
		super.saveViewData(newKey, newTourCahce);

		// Only this exact key with a HotelListCacheBean target receives the search state; the
		// instanceof test also guards the cast below.
		if ("hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire".equals(newKey) && null != newTourCahce
				&& newTourCahce instanceof HotelListCacheBean) {
			HotelListCacheBean hotelListCache = (HotelListCacheBean) newTourCahce;
			// The list bean receives the inner CityModel, and filterModel by reference, so both
			// pages work on one filter object.
			hotelListCache.cityModel = cityModelForCityList.cityModel;
			hotelListCache.filterModel = filterModel;
			hotelListCache.checkInDate = checkInDate;
			hotelListCache.checkOutDate = checkOutDate;
			hotelListCache.isTodayBeforeDawn = isTodayBeforeDawn;
			hotelListCache.quantity = quantity;
			// Tells the list bean it was entered from this page.
			hotelListCache.serviceSendLocation = ServiceSendLocation.INQUIREMAIN;
		} else if ("hotel_inland_inquire#hotel_myhotel_list#hotel_inland_inquire".equals(newKey)
				&& null != newTourCahce && newTourCahce instanceof MyHotelCacheBean) {
			MyHotelCacheBean myHotelCahce = (MyHotelCacheBean) newTourCahce;
			// The my-hotel bean gets only the waiting comment count.
			myHotelCahce.commentTotal = waitCommentCount;
		}
	}

	/**
	 * Reads HOTEL_PRICE_TAG as one model. A missing or null entry returns an empty model;
	 * otherwise it returns what toFilterSimpleDataModel gives, which callers null-check.
	 */
	private FilterSimpleDataModel getFilterPriceStar(HashMap<String, String> map) {
		FilterSimpleDataModel mPrice = new FilterSimpleDataModel();
		if (map.containsKey(HOTEL_PRICE_TAG) && map.get(HOTEL_PRICE_TAG) != null) {
			String priceStar = map.get(HOTEL_PRICE_TAG).toString();
			mPrice = HotelDBUtils.toFilterSimpleDataModel(priceStar);
		}
		return mPrice;
	}

	/**
	 * Splits the stored price/star tag on "{&}" if present, and otherwise on "&". The "{&}" form is
	 * what saveAllRecordData writes for price plus star. Invalid entries are dropped.
	 */
	private ArrayList<FilterSimpleDataModel> getFilterPriceStarList(HashMap<String, String> map) {
		ArrayList<FilterSimpleDataModel> models = new ArrayList<FilterSimpleDataModel>();
		if (map.containsKey(HOTEL_PRICE_TAG) && map.get(HOTEL_PRICE_TAG) != null) {
			String priceStar = map.get(HOTEL_PRICE_TAG).toString();
			// For example, "A{&}B{&}C" yields three pieces and "A&B" yields two. A value with
			// neither separator goes to the single-model branch.
			if (!StringUtil.isEmpty(priceStar) && (priceStar.contains("{&}") || priceStar.contains("&"))) {
				// "{&}" wins: if a value holds both forms, it is split only on the braced one, so
				// a bare "&" inside a piece stays intact.
				String[] series = priceStar.split(priceStar.contains("{&}") ? "\\{&\\}" : "&");
				for (String serie : series) {
					FilterSimpleDataModel model = HotelDBUtils.toFilterSimpleDataModel(serie);
					if (isValidModel(model))
						models.add(model);
				}
			} else {
				FilterSimpleDataModel priceStarModel = HotelDBUtils.toFilterSimpleDataModel(priceStar);
				// In a single star value, long star names are rewritten to the short form, for
				// example "四星级/高档" becomes "四星/高档". Other names pass through unchanged.
				if (priceStarModel != null && !StringUtil.isEmpty(priceStarModel.dataName)) {
					if (priceStarModel.dataName.equals("五星级/豪华")) {
						priceStarModel.dataName = "五星/豪华";
					} else if (priceStarModel.dataName.equals("四星级/高档")) {
						priceStarModel.dataName = "四星/高档";
					} else if (priceStarModel.dataName.equals("三星级/舒适")) {
						priceStarModel.dataName = "三星/舒适";
					} else if (priceStarModel.dataName.equals("二星级及以下/经济")) {
						priceStarModel.dataName = "二星及以下/经济";
					}
				}
				if (isValidModel(priceStarModel))
					models.add(priceStarModel);
			}
		}
		return models;
	}

	/**
	 * A missing key, null, an empty string or any text other than a case-insensitive "true" gives
	 * false, following Boolean.parseBoolean.
	 */
	private boolean getPriceBool(HashMap<String, String> map) {
		boolean priceBool = false;
		if (map.containsKey(HOTEL_PRICE_BOOL) && map.get(HOTEL_PRICE_BOOL) != null) {
			String priceBoolStr = map.get(HOTEL_PRICE_BOOL).toString();
			priceBool = StringUtil.isEmpty(priceBoolStr) ? false : Boolean.parseBoolean(priceBoolStr);
		}
		return priceBool;
	}

	/**
	 * Restores a brand choice: the parsed models become selectBrandList, and the types come from
	 * HOTEL_KEYWORD_BRAND_TYPE.
	 */
	private void getRecordOfBrandData(HashMap<String, String> map, HotelSeniorFilterModel filterModel,
			ArrayList<FilterSimpleDataModel> selectBrandList) {
		filterModel.isSetBrand = true;
		String brand = map.get(HOTEL_KEYWORD_BRAND_TYPE);
		ArrayList<String> brandTypeList = new ArrayList<String>();
		// A value without "{&}", including an empty or null one, is added as the only element.
		if (!StringUtil.isEmpty(brand) && brand.contains("{&}")) {
			String[] brands = brand.split("\\{&\\}");
			for (String bran : brands)
				brandTypeList.add(bran);
		} else
			brandTypeList.add(brand);
		filterModel.brandTypeList = brandTypeList;
		filterModel.selectBrandList = selectBrandList;
		// May append type "5"; see addAllBrandType for when.
		addAllBrandType(filterModel.brandTypeList, filterModel.selectBrandList);
	}

	/**
	 * Resets location, brand, keyword and feature choices to empty; price, star and selected-act
	 * fields are left as they are.
	 */
	private void getNoRecord(HotelSeniorFilterModel filterModel) {
		filterModel.isSetLocation = false;
		filterModel.locationType = "";
		filterModel.selectMetroLine = new FilterSimpleDataModel();
		filterModel.selectHotLandmarkTab = new FilterSimpleDataModel();
		filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();

		filterModel.isSetBrand = false;
		filterModel.brandTypeList = new ArrayList<String>();
		filterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();

		filterModel.isSetKeyword = false;
		filterModel.selectKeywordModel = new FilterSimpleDataModel();

		filterModel.isSetFeature = false;
		filterModel.selectFeatureList = new ArrayList<FilterSimpleDataModel>();
	}

	/**
	 * Sets locationType straight from the record. handleSpecialLocationInfo appends each model to
	 * filterModel.selectLocationList, so that list must already be non-null.
	 */
	private void getRecordOfLocationData(HashMap<String, String> map, HotelSeniorFilterModel filterModel,
			ArrayList<FilterSimpleDataModel> locaitonModels) {
		filterModel.isSetLocation = true;
		filterModel.locationType = map.get(HOTEL_KEYWORD_LOCATION_TYPE);
		for (FilterSimpleDataModel model : locaitonModels) {
			//地铁地标是合二为一的逻辑，出现回填时，如果是地标的情况需要做出区分
			handleSpecialLocationInfo(filterModel, model);
		}
	}

	/**
	 * Chooses a restore path from HOTEL_KEYWORD_TAG_KEY. A missing key or null value clears
	 * through getNoRecord. An empty string, which getEmptyKeyWord saves, matches no tag, so the
	 * model stays as constructed.
	 */
	private void getRecordOfKeywordData(HashMap<String, String> map, HotelSeniorFilterModel filterModel) {
		if (map.containsKey(HOTEL_KEYWORD_TAG_KEY)) {
			if (map.get(HOTEL_KEYWORD_TAG_KEY) == null) {
				getNoRecord(filterModel);
			} else {
				String keywordTagKey = map.get(HOTEL_KEYWORD_TAG_KEY).toString();
				// These models are the valid pieces of HOTEL_KEYWORD_KEY. Each single-tag branch
				// needs at least one, otherwise nothing is set.
				ArrayList<FilterSimpleDataModel> locaitonModels = getRealKeyModelList(map);
				if (HOTEL_BRAND_TAG.equals(keywordTagKey) && locaitonModels != null && locaitonModels.size() > 0) {
					getRecordOfBrandData(map, filterModel, locaitonModels);
				} else if (HOTEL_LOCATION_TAG.equals(keywordTagKey) && locaitonModels != null && locaitonModels.size() > 0) {
					getRecordOfLocationData(map, filterModel, locaitonModels);
				} else if (HOTEL_KEYWORD_TAG.equals(keywordTagKey) && locaitonModels != null && locaitonModels.size() > 0) {
					filterModel.isSetKeyword = true;
					// A keyword restores only the first parsed model; any extra pieces are
					// dropped.
					filterModel.selectKeywordModel = locaitonModels.get(0);
				} else if (HOTEL_SELECTED_ACT_TAG.equals(keywordTagKey) && locaitonModels != null
						&& locaitonModels.size() > 0) {
					filterModel.isSetSelectedAct = true;
					filterModel.selectSelectedAct = locaitonModels.get(0);
				} else if (HOTEL_FEATURE_TAG.equals(keywordTagKey) && locaitonModels != null
						&& locaitonModels.size() > 0) {
					filterModel.isSetFeature = true;
					// Features keep the whole parsed list.
					filterModel.selectFeatureList = locaitonModels;
				} else if (HOTEL_MIXED_TAG.equals(keywordTagKey)) {
					// The mixed tag passes the raw HOTEL_KEYWORD_KEY text instead of the parsed
					// list, because putTagAndValue routes each piece by its dataType.
					putTagAndValue(map, filterModel, map.get(HOTEL_KEYWORD_KEY));
				}
			}
		} else {
			getNoRecord(filterModel);
		}
	}

	/**
	 * Parses the four-slot mixed format: type "a|b|c|d" with value "v0#v1#v2#v3". The slots are
	 * feature value, brand type with value, selected-act value, and location type with value. For
	 * example, type "|T||metroline" with value "#B##L" sets brand T/B and a metro line location L.
	 * Any exception is printed and the partly filled model is kept.
	 */
	@Deprecated
	private void setMixedFilterModelBefore60(HotelSeniorFilterModel filterModel, String type, String value) {
		try {
			if (type != null && value != null && type.contains("|") && value.contains("#")) {
				// Limit 4 keeps any extra separators inside the last slot instead of producing
				// more parts.
				String typeArray[] = type.split("\\|", 4);
				String valueArray[] = value.split("#", 4);
				// The type must split into exactly four parts; with limit 4 the value can never
				// have more than four.
				if (typeArray.length == 4 && valueArray.length >= 4) {
					if (!StringUtil.isEmpty(valueArray[0])) {
						filterModel.isSetFeature = true;
						filterModel.selectFeatureList.add(HotelDBUtils.toFilterSimpleDataModel(valueArray[0])); // 特色
					}
					if (!StringUtil.isEmpty(typeArray[1])) {
						filterModel.isSetBrand = true;
						filterModel.brandTypeList.add(typeArray[1]); // 品牌类型
						filterModel.selectBrandList.add(HotelDBUtils.toFilterSimpleDataModel(valueArray[1])); // 品牌
						addAllBrandType(filterModel.brandTypeList, filterModel.selectBrandList);
					}
					if (!StringUtil.isEmpty(valueArray[2])) {
						filterModel.isSetSelectedAct = true;
						filterModel.selectSelectedAct = HotelDBUtils.toFilterSimpleDataModel(valueArray[2]); // 今日特价
					}
					if (!StringUtil.isEmpty(typeArray[3])) {
						filterModel.isSetLocation = true;
						filterModel.locationType = typeArray[3]; // 地理位置类型
						/**
						 * 将旧版本的地理位置类型名称转换为对应的类型值
						 */
						changeLocationTypeBefore60(filterModel);
						FilterSimpleDataModel firstValue = HotelDBUtils.toFilterSimpleDataModel(valueArray[3]);
						// After conversion, codes "6" (metro line) and "7" (metro station)
						// override the parsed model's dataType, so handleSpecialLocationInfo takes
						// its metro path.
						if (firstValue != null && "6".equals(filterModel.locationType))
							firstValue.dataType = "6";
						else if (firstValue != null && "7".equals(filterModel.locationType)) {
							firstValue.dataType = "7";
						}
						//地铁地标是合二为一的逻辑，出现回填时，如果是地标的情况需要做出区分
						handleSpecialLocationInfo(filterModel, firstValue);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the old location type names to codes, for example "commerce" to "3". Any other value,
	 * including a code that is already numeric, is kept unchanged, so calling this twice is
	 * harmless.
	 */
	private void changeLocationTypeBefore60(HotelSeniorFilterModel filterModel) {
		String finalType=filterModel.locationType;
		String dataType = filterModel.locationType;
		if (!StringUtil.isEmpty(dataType)) {
			if ("metrostation".equals(dataType)) // 地铁站
				finalType = "7";
			else if ("metroline".equals(dataType)) // 地铁线路
				finalType = "6";
			else if ("administration".equals(dataType)) // 行政区类型
				finalType = "4";
			else if ("port".equals(dataType)) // 轮渡类型
				finalType = "8";
			else if ("commerce".equals(dataType)) // 商圈
				finalType = "3";
		}
		filterModel.locationType=finalType;
	}

	/**
	 * 回填地理位置时，处理地铁线路和热门地标的信息，并加入已选地理位置列表
	 */
	private void handleSpecialLocationInfo(HotelSeniorFilterModel filterModel, FilterSimpleDataModel firstValue) {
		/**
		 * 地铁类型时通过数据库查询线路信息，查不到时用地标信息生成线路
		 */
		if (firstValue != null && ("6".equals(firstValue.dataType) || "7".equals(firstValue.dataType))) {
			// For metro models, looks up the line by city and landmarkId. A result counts only if
			// it has both dataName and dataValue.
			FilterSimpleDataModel lineModel = HotelDBUtils.getMetroLineModel(1, firstValue.cityId,
					"" + firstValue.landmarkId);
			if (lineModel != null && !StringUtil.isEmpty(lineModel.dataName) && !StringUtil.isEmpty(lineModel.dataValue)) {
				lineModel.dataType = "6";
				lineModel.cityId = firstValue.cityId;
				lineModel.setCompareField();
				filterModel.selectMetroLine = lineModel;
			} else {
				FilterSimpleDataModel mod = new FilterSimpleDataModel();
				mod.dataID = String.valueOf(firstValue.landmarkId);
				mod.dataValue = mod.dataID;
				mod.dataType = "6";
				mod.dataName = firstValue.landmarkName;
				mod.cityId = firstValue.cityId;
				mod.setCompareField();
				filterModel.selectMetroLine = mod;
			}
		}

		// Separately, a non-empty hotLandmarkId becomes selectHotLandmarkTab with type "-15", so
		// one model can set both the metro line and the hot landmark.
		if(firstValue != null && !StringUtil.isEmpty(firstValue.hotLandmarkId)){
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataID = firstValue.hotLandmarkId;
			model.dataValue = model.dataID;
			model.dataName = firstValue.hotLandmarkName;
			model.dataType = "-15";
			filterModel.selectHotLandmarkTab = model;
		}
		// The model is added to the chosen locations after the metro and landmark tabs are
		// derived, whatever its type.
		filterModel.selectLocationList.add(firstValue);
	}

	/**
	 * Splits HOTEL_KEYWORD_KEY on "{&}" and keeps only the pieces that pass isValidModel; a
	 * missing key or null value gives an empty list, never null.
	 */
	private ArrayList<FilterSimpleDataModel> getRealKeyModelList(HashMap<String, String> map) {
		ArrayList<FilterSimpleDataModel> real = new ArrayList<FilterSimpleDataModel>();
		if (map.containsKey(HOTEL_KEYWORD_KEY) && map.get(HOTEL_KEYWORD_KEY) != null) {
			String key = map.get(HOTEL_KEYWORD_KEY).toString();
			if (key != null && key.contains("{&}")) {
				String[] keys = key.split("\\{&\\}");
				for (String temp : keys) {
					addModel(real, temp);
				}
			} else {
				addModel(real, key);
			}
		}
		return real;
	}

	/**
	 * Appends brand type "5" only when some selected brand has a specialBrandType other than "4"
	 * or "5" and a dataValue parsing above zero, and "5" is not yet present. For example, ["3"]
	 * with one such brand becomes ["3","5"], and a second call adds nothing. The list is changed
	 * in place.
	 */
	private void addAllBrandType(ArrayList<String> brandTypeList, ArrayList<FilterSimpleDataModel> selectBrandList) {
		boolean isBrand = false;
		if (selectBrandList != null && selectBrandList.size() > 0) {
			for (FilterSimpleDataModel hotelSimpleKeyModel : selectBrandList) {
				if (hotelSimpleKeyModel != null && !"4".equals(hotelSimpleKeyModel.specialBrandType)
						&& !"5".equals(hotelSimpleKeyModel.specialBrandType)) {
					if (StringUtil.toInt(hotelSimpleKeyModel.dataValue) > 0) {
						isBrand = true;
						break;
					}
				}
			}
		}
		boolean isPriceOrStarOrAct = false;
		if (brandTypeList != null && brandTypeList.size() > 0) {
			for (String brandType : brandTypeList) {
				if ("5".equals(brandType)) {
					isPriceOrStarOrAct = true;
					break;
				}
			}
		}
		if (!isPriceOrStarOrAct && isBrand) {
			brandTypeList.add("5");
		}
	}

	/**
	 * Deserializes one piece and adds it only if it passes isValidModel.
	 */
	private void addModel(ArrayList<FilterSimpleDataModel> models, String key) {
		FilterSimpleDataModel model = HotelDBUtils.toFilterSimpleDataModel(key);
		if (isValidModel(model))
			models.add(model);
	}

	/**
	 * Restores price and star only when HOTEL_PRICE_BOOL is true, with HOTEL_PRICE_ENUM choosing
	 * how to read HOTEL_PRICE_TAG. When it is false, both are cleared whatever the other keys
	 * hold.
	 */
	private void getRecordOfPriceStar(HashMap<String, String> map, HotelSeniorFilterModel filterModel) {
		if (getPriceBool(map)) {
			String enumKey = "";
			if (map.containsKey(HOTEL_PRICE_ENUM))
				enumKey = map.get(HOTEL_PRICE_ENUM);
			if (!StringUtil.isEmpty(enumKey)) {
				if (HOTEL_PRICE_ENUM_PRICE.equals(enumKey)) {
					FilterSimpleDataModel priceModel = getFilterPriceStar(map);
					// A price named "经济型连锁酒店" is turned into the star choice "快捷连锁" with id and
					// value "-101" and type "1". Only selectStar is replaced; neither flag is
					// changed.
					if (priceModel != null && !StringUtil.isEmpty(priceModel.dataName)
							&& priceModel.dataName.equals("经济型连锁酒店")) {
						filterModel.selectStar = new ArrayList<FilterSimpleDataModel>();

						FilterSimpleDataModel model = new FilterSimpleDataModel();
						model.dataName = "快捷连锁";
						model.dataID = "-101";
						model.dataType = "1";
						model.dataValue = "-101";
						model.setCompareField();
						filterModel.selectStar.add(model);
					} else if (isValidModel(priceModel)) {
						filterModel.isSetPrice = true;
						filterModel.selectPrice = priceModel;
					}
				} else if (HOTEL_PRICE_ENUM_STAR.equals(enumKey)) {
					// Star-only: the list comes from getFilterPriceStarList, and the flag is set
					// only when at least one valid star survives.
					ArrayList<FilterSimpleDataModel> temp = getFilterPriceStarList(map);
					if (temp.size() > 0) {
						filterModel.isSetStar = true;
						filterModel.selectStar = temp;
					}

				} else if (("hotel_price_enum_price&hotel_price_enum_star").equals(enumKey)) {
					// Combined layout: element 0 is the price and the rest are stars, matching the
					// order saveAllRecordData writes. For example, "P{&}S1{&}S2" gives price P and
					// stars [S1, S2].
					ArrayList<FilterSimpleDataModel> newModels = getFilterPriceStarList(map);
					ArrayList<FilterSimpleDataModel> selectStar = new ArrayList<FilterSimpleDataModel>();
					if (newModels != null && newModels.size() > 0) {
						filterModel.isSetPrice = true;
						filterModel.selectPrice = newModels.get(0);
						filterModel.isSetStar = true;
						// isSetStar is set even when only the price piece survives, which leaves
						// selectStar empty.
						for (int i = 1; i < newModels.size(); i++)
							selectStar.add(newModels.get(i));
						filterModel.selectStar = selectStar;
					}
				}
			}

		} else {
			filterModel.isSetPrice = false;
			filterModel.selectPrice = new FilterSimpleDataModel();
			filterModel.isSetStar = false;
			filterModel.selectStar = new ArrayList<FilterSimpleDataModel>();
		}
	}

	/**
	 * A model counts only if it names a real choice: null, entries without a name or value, and
	 * the "不限" (no limit) entry are rejected. This keeps them out of every restored list.
	 */
	private boolean isValidModel(FilterSimpleDataModel model) {
		if (model == null || model.dataID.equals("－1") || StringUtil.isEmpty(model.dataName)
				|| model.dataName.equals("不限") || StringUtil.isEmpty(model.dataValue))
			return false;
		else
			return true;
	}

	/**
	 * For each of four data sets, starts the matching HotelIncrementSender request when
	 * DatabaseAccess reports an update is needed (1). A set is skipped if that sender's flag for
	 * it is already set.
	 */
	private void handleIncrement() {
		HotelIncrementSender increSender = HotelIncrementSender.getInstance();
		int iNeed = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_111);
		if (iNeed == 1 && !increSender.cityIncreSending) {
			increSender.sendGetHotelCityData();
		}
		int pNeed = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_112);
		if (pNeed == 1 && !increSender.businessIncreSending) {
			increSender.sendGetSpecialOfferData();
		}
		int bNeed = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_5);
		if (bNeed == 1 && !increSender.basicIncreSending) {
			increSender.sendGetHotelBasicData();
		}

		int metroNeed = DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_10);
		if (metroNeed == 1 && !increSender.metrostationIncreSending) {
			increSender.sendGetMetroStationData();
		}
	}

	/**
	 * Returns an empty map when nothing was saved. Otherwise CITY_MODEL and HOTEL_FILTER_MODEL are
	 * always present, while the date, nights and quantity entries appear only when their records
	 * exist.
	 */
	public HashMap<String, Object> getAllRecordData() {
		// Runs before the records are read, whether or not any exist.
		handleIncrement();

		HashMap<String, String> map = DatabaseAccess
				.getUserInfoPageMap("Ctrip&NonMember%Record", HOTEL_INQUIRE_CACHEBEAN_NAME);
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		if (map != null) {
			CityModelForCityList cityModel = null;
			if (map.containsKey(CITY_MODEL) && map.get(CITY_MODEL) != null) {
				cityModel = HotelDBUtils.toCityModelForCityList(map.get(CITY_MODEL).toString());
			}
			// For a non-domestic city with a positive id, a timeZone of -1 means unknown and is
			// looked up through HotelDBUtils; a known value is written to HotelCacheableDB. If it
			// is still -1 after the lookup, a request is sent to fetch it.
			if (cityModel != null && cityModel.cityModel != null && cityModel.cityModel.cityID > 0) {
				if (cityModel.cityModel.countryEnum != CityModel.CountryEnum.Domestic) {
					int timezoneGap = cityModel.cityModel.hotelAdditionInfoModel.timeZone;
					if (timezoneGap == -1) {
						timezoneGap = HotelDBUtils.getTimeZoneGap(cityModel.cityModel);
					} else {
						HotelCacheableDB.instance().setTimeZoneGap(cityModel.cityModel, "", "",
								timezoneGap);
					}
					if (timezoneGap == -1) {
						HotelInquireMainSender.getInstance().sendGetTimeZoneGap(cityModel.cityModel, "", "");
					}
				}
			}

			// No saved city, or one flagged as position-based, becomes the "我附近的酒店" (nearby) city
			// with cityID 0 and isFromPositionLocation true. A position-based record loses the
			// cityModel it stored.
			if (cityModel == null || cityModel.cityModel == null || cityModel.isFromPositionLocation) {
				if (cityModel == null) {
					cityModel = new CityModelForCityList();
				}
				CityModel model = new CityModel();
				model.cityID = 0;
				model.cityName = "我附近的酒店";
				cityModel.cityModel = model;
				cityModel.isFromPositionLocation = true;
			}
			resultMap.put(CITY_MODEL, cityModel);

			if (map.containsKey(CHECKIN_DATE) && map.get(CHECKIN_DATE) != null) {
				String checkinDate = map.get(CHECKIN_DATE).toString();
				// An empty stored date falls back to today; a missing key leaves CHECKIN_DATE out
				// of the result entirely.
				if (StringUtil.isEmpty(checkinDate))
					checkinDate = DateUtil.formatDate(DateUtil.getCurrentDate(), 6);
				resultMap.put(CHECKIN_DATE, checkinDate);

			}

			if (map.containsKey(NIGHT_COUNT) && map.get(NIGHT_COUNT) != null) {
				// For example, a stored "0" or "-2" becomes 1, and "3" stays 3.
				int nightCount = StringUtil.toInt(map.get(NIGHT_COUNT).toString());
				if (nightCount <= 0)
					nightCount = 1;
				resultMap.put(NIGHT_COUNT, nightCount);
			}

			if (map.containsKey(HOTEL_ROOM_COUNT_OVERSEAS) && map.get(HOTEL_ROOM_COUNT_OVERSEAS) != null) {
				int quantity = StringUtil.toInt(map.get(HOTEL_ROOM_COUNT_OVERSEAS).toString());
				resultMap.put(HOTEL_ROOM_COUNT_OVERSEAS, quantity > 0 ? quantity : 1);
			}

			// A fresh model, so nothing from this bean's current filterModel carries into the
			// restored one.
			HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();
			getRecordOfKeywordData(map, filterModel);
			getRecordOfPriceStar(map, filterModel);
			resultMap.put(HOTEL_FILTER_MODEL, filterModel);

		}
		return resultMap;
	}

	/**
	 * Collects every record into one list and hands it to SaveRecordUtil in a single call. The
	 * night count comes from the caller, because this bean keeps only check-in and check-out
	 * dates.
	 */
	public void saveAllRecordData(int nightCount) {
		ArrayList<UserSelectRecord> records = new ArrayList<UserSelectRecord>();
		records.add(getSelectRecord(CITY_MODEL, HotelDBUtils.cityModelForCityListToString(cityModelForCityList)));
		records.add(getSelectRecord(CHECKIN_DATE, checkInDate));
		records.add(getSelectRecord(NIGHT_COUNT, "" + nightCount));
		records.add(getSelectRecord(HOTEL_ROOM_COUNT_OVERSEAS, "" + quantity));

		ArrayList<UserSelectRecord> recordsPriceStar = new ArrayList<UserSelectRecord>();
		// HOTEL_PRICE_BOOL is always written. When neither price nor star is set, the enum and tag
		// keys are not rewritten, and restore ignores their old values because this flag reads
		// false.
		if (filterModel.isSetPrice || filterModel.isSetStar) {
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_BOOL, "true"));
		} else {
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_BOOL, "false"));
		}

		if (filterModel.isSetPrice && filterModel.isSetStar) {
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_ENUM, "hotel_price_enum_price&hotel_price_enum_star"));
			// Price and stars are joined with "{&}". getFilterPriceStarList splits them back,
			// treating the first element as the price.
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_TAG,
					HotelDBUtils.filterModelToString(filterModel.selectPrice) + "{&}"
							+ HotelDBUtils.filterModelListToString(filterModel.selectStar)));
		} else if (filterModel.isSetPrice) {
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_ENUM, "hotel_price_enum_price"));
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_TAG, HotelDBUtils.filterModelToString(filterModel.selectPrice)));
		} else if (filterModel.isSetStar) {
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_ENUM, "hotel_price_enum_star"));
			recordsPriceStar.add(getSelectRecord(HOTEL_PRICE_TAG, HotelDBUtils.filterModelListToString(filterModel.selectStar)));
		}
		records.addAll(recordsPriceStar);

		ArrayList<UserSelectRecord> recordsKeyword = new ArrayList<UserSelectRecord>();
		// The nearby city always saves the four keyword keys empty, so no keyword filter is
		// restored for it.
		if (cityModelForCityList == null || cityModelForCityList.cityModel == null
				|| "我附近的酒店".equals(cityModelForCityList.cityModel.cityName)
				|| cityModelForCityList.isFromPositionLocation) {
			recordsKeyword = getEmptyKeyWord();
		} else if (filterModel == null) {
			recordsKeyword = getEmptyKeyWord();
		} else if (filterModel.isSetKeyword || filterModel.isSetBrand || filterModel.isSetLocation
				|| filterModel.isSetSelectedAct || filterModel.isSetFeature) {
			// At least one keyword-side kind is set; getFilterModelRecordList picks between the
			// mixed layout and a single kind.
			recordsKeyword = getFilterModelRecordList();
		} else {
			recordsKeyword = getEmptyKeyWord();
		}
		records.addAll(recordsKeyword);
		SaveRecordUtil.saveRecordByList(records);
	}

	/**
	 * Overwrites all four keyword keys with "". On restore the empty tag key matches no branch, so
	 * no keyword-side filter comes back.
	 */
	private ArrayList<UserSelectRecord> getEmptyKeyWord() {
		ArrayList<UserSelectRecord> emptyList = new ArrayList<UserSelectRecord>();
		emptyList.add(getSelectRecord(HOTEL_KEYWORD_LOCATION_TYPE, ""));
		emptyList.add(getSelectRecord(HOTEL_KEYWORD_BRAND_TYPE, ""));
		emptyList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, ""));
		emptyList.add(getSelectRecord(HOTEL_KEYWORD_KEY, ""));
		return emptyList;
	}

	/**
	 * If more than one kind is set, the mixed record wins. Otherwise the first set kind in the
	 * order keyword, brand, location, selected act, feature decides. Only the keys written here
	 * change, so older brand or location type records may remain; restore ignores them because the
	 * tag key chooses the branch.
	 */
	private ArrayList<UserSelectRecord> getFilterModelRecordList() {
		ArrayList<UserSelectRecord> filterList = new ArrayList<UserSelectRecord>();
		ArrayList<UserSelectRecord> conditionList = getConditionList();
		if (conditionList.size() > 0) {
			return conditionList;
		} else if (filterModel.isSetKeyword) {
			filterList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, HOTEL_KEYWORD_TAG));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_KEY, HotelDBUtils.filterModelToString(filterModel.selectKeywordModel)));
			return filterList;
		} else if (filterModel.isSetBrand && filterModel.brandTypeList != null) {
			// For example, brand types ["3","5"] become "3{&}5".
			StringBuilder typeSb = new StringBuilder();
			for (int i = 0; i < filterModel.brandTypeList.size(); i++) {
				String type = filterModel.brandTypeList.get(i);
				if (i != filterModel.brandTypeList.size() - 1) {
					typeSb.append(type).append("{&}");
				} else {
					typeSb.append(type);
				}
			}
			filterList.add(getSelectRecord(HOTEL_KEYWORD_BRAND_TYPE, typeSb.toString()));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, HOTEL_BRAND_TAG));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_KEY, HotelDBUtils.filterModelListToString(filterModel.selectBrandList)));
			return filterList;
		} else if (filterModel.isSetLocation) {
			filterList.add(getSelectRecord(HOTEL_KEYWORD_LOCATION_TYPE, filterModel.locationType));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, HOTEL_LOCATION_TAG));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_KEY, HotelDBUtils.filterModelListToString(filterModel.selectLocationList)));
			return filterList;
		} else if (filterModel.isSetSelectedAct) {
			filterList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, HOTEL_SELECTED_ACT_TAG));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_KEY, HotelDBUtils.filterModelToString(filterModel.selectSelectedAct)));
			return filterList;
		} else if (filterModel.isSetFeature) {
			filterList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, HOTEL_FEATURE_TAG));
			filterList.add(getSelectRecord(HOTEL_KEYWORD_KEY, HotelDBUtils.filterModelListToString(filterModel.selectFeatureList)));
			return filterList;
		} else {
			return filterList;
		}
	}

	/**
	 * Joins the serialization of each kind that is set and non-empty with "{&}". It returns
	 * records only when at least two kinds contribute, otherwise an empty list, so single choices
	 * keep their own tag. For example, keyword K plus features F saves "K{&}F" under the mixed
	 * tag.
	 */
	private ArrayList<UserSelectRecord> getConditionList() {
		ArrayList<UserSelectRecord> conditionList = new ArrayList<UserSelectRecord>();
		StringBuilder sb = new StringBuilder();
		int total = 0;
		if (filterModel.isSetKeyword && filterModel.selectKeywordModel != null) {
			sb.append(HotelDBUtils.filterModelToString(filterModel.selectKeywordModel)).append("{&}");
			total++;
		}
		if (filterModel.isSetFeature && filterModel.selectFeatureList != null
				&& filterModel.selectFeatureList.size() > 0) {
			sb.append(HotelDBUtils.filterModelListToString(filterModel.selectFeatureList)).append("{&}");
			total++;
		}
		if (filterModel.isSetBrand && filterModel.selectBrandList != null && filterModel.selectBrandList.size() > 0) {
			sb.append(HotelDBUtils.filterModelListToString(filterModel.selectBrandList)).append("{&}");
			total++;
		}
		if (filterModel.isSetSelectedAct && filterModel.selectSelectedAct != null
				&& !StringUtil.isEmpty(filterModel.selectSelectedAct.dataID)
				&& !"－1".equals(filterModel.selectSelectedAct.dataID)) {
			sb.append(HotelDBUtils.filterModelToString(filterModel.selectSelectedAct)).append("{&}");
			total++;
		}
		if (filterModel.isSetLocation && filterModel.selectLocationList != null
				&& filterModel.selectLocationList.size() > 0) {
			sb.append(HotelDBUtils.filterModelListToString(filterModel.selectLocationList)).append("{&}");
			total++;
		}
		if (total > 1) {
			String keySb = sb.toString();
			// Drops the trailing separator that every appended piece leaves behind.
			if (keySb.endsWith("{&}")) {
				keySb = keySb.substring(0, keySb.length() - "{&}".length());
			}
			conditionList.add(getSelectRecord(HOTEL_KEYWORD_TAG_KEY, HOTEL_MIXED_TAG));
			conditionList.add(getSelectRecord(HOTEL_KEYWORD_KEY, keySb));
		}
		return conditionList;
	}

	/**
	 * Clears only the keyword choice; every other filter is kept.
	 */
	public void cleanOverseasHotelName() {
		filterModel.isSetKeyword = false;
		filterModel.selectKeywordModel = new FilterSimpleDataModel();
	}

	/**
	 * Clears every keyword-side choice: keyword, selected act, location, brand and feature. Price
	 * and star are kept.
	 */
	public void cleanInlandKeyWord() {
		filterModel.isSetKeyword = false;
		filterModel.selectKeywordModel = new FilterSimpleDataModel();

		filterModel.isSetSelectedAct = false;
		filterModel.selectSelectedAct = new FilterSimpleDataModel();

		filterModel.isSetLocation = false;
		filterModel.isSetBrand = false;
		filterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
		filterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();
		filterModel.brandTypeList = new ArrayList<String>();
		filterModel.locationType = "";

		filterModel.isSetFeature = false;
		filterModel.selectFeatureList = new ArrayList<FilterSimpleDataModel>();
	}

	/**
	 * Clears price and star only; keyword-side choices are kept.
	 */
	public void cleanHotelPriceStar() {
		filterModel.isSetPrice = false;
		filterModel.selectStar = new ArrayList<FilterSimpleDataModel>();
		filterModel.isSetStar = false;
		filterModel.selectPrice = new FilterSimpleDataModel();
	}

	/**
	 * Restores a mixed record. Text containing "{&}" is split, and each valid piece is routed by
	 * dataType: "-20" feature, "-14" selected act, "3"/"4"/"6"/"7"/"8"/"-15" location, "2" brand,
	 * "-1" keyword when named. Text without the separator goes to the four-slot parser, which also
	 * reads "hotel_keyword_mixed_type".
	 */
	private void putTagAndValue(HashMap<String, String> map, HotelSeniorFilterModel hotelSeniorFilterModel, String strVlaue) {
		hotelSeniorFilterModel.selectFeatureList = new ArrayList<FilterSimpleDataModel>();
		hotelSeniorFilterModel.selectBrandList = new ArrayList<FilterSimpleDataModel>();
		hotelSeniorFilterModel.brandTypeList = new ArrayList<String>();
		hotelSeniorFilterModel.selectLocationList = new ArrayList<FilterSimpleDataModel>();
		HashMap<String, String> brandTypes = new HashMap<String, String>();
		if (strVlaue.contains("{&}")) {
			String typeArray[] = strVlaue.split("\\{&\\}");
			for (String type : typeArray) {
				FilterSimpleDataModel filterSimpleDataModel = HotelDBUtils.toFilterSimpleDataModel(type);
				if (isValidModel(filterSimpleDataModel)) {
					if (filterSimpleDataModel.dataType.equals("-20")) {
						hotelSeniorFilterModel.isSetFeature = true;
						hotelSeniorFilterModel.selectFeatureList.add(filterSimpleDataModel);
					} else if (filterSimpleDataModel.dataType.equals("-14")) {
						hotelSeniorFilterModel.isSetSelectedAct = true;
						hotelSeniorFilterModel.selectSelectedAct = filterSimpleDataModel;
					} else if (filterSimpleDataModel.dataType.equals("3") || filterSimpleDataModel.dataType.equals("4") || filterSimpleDataModel.dataType.equals("6")
							|| filterSimpleDataModel.dataType.equals("7") || filterSimpleDataModel.dataType.equals("8") || filterSimpleDataModel.dataType.equals("-15")) {
						hotelSeniorFilterModel.isSetLocation = true;
						// A metro station piece named "全线" (whole line) sets locationType to the
						// line code "6". When several location pieces appear, the last one sets
						// locationType.
						if (filterSimpleDataModel != null && "7".equals(filterSimpleDataModel.dataType) && "全线".equals(filterSimpleDataModel.dataName)) {
							hotelSeniorFilterModel.locationType = "6";
						} else {
							hotelSeniorFilterModel.locationType = filterSimpleDataModel.dataType;
						}

						//地铁地标是合二为一的逻辑，出现回填时，如果是地标的情况需要做出区分
						handleSpecialLocationInfo(hotelSeniorFilterModel,
								filterSimpleDataModel);
					} else if (filterSimpleDataModel.dataType.equals("2")) {
						hotelSeniorFilterModel.isSetBrand = true;
						String spType = filterSimpleDataModel.specialBrandType;
						// The map removes duplicate specialBrandType values. HashMap iteration
						// order is unspecified, so the rebuilt brandTypeList may not keep the
						// saved order.
						brandTypes.put(spType, spType);
						hotelSeniorFilterModel.selectBrandList.add(filterSimpleDataModel);
					} else if (filterSimpleDataModel.dataType.equals("-1")) {
						if (!StringUtil.isEmpty(filterSimpleDataModel.dataName)) {
							hotelSeniorFilterModel.isSetKeyword = true;
							hotelSeniorFilterModel.selectKeywordModel = filterSimpleDataModel;
						}
					}
				}
			}
			// The list is rebuilt here from brandTypes, so the empty list assigned at the top only
			// matters on the legacy path.
			hotelSeniorFilterModel.brandTypeList = new ArrayList<String>();
			for (String keys : brandTypes.keySet()) {
				hotelSeniorFilterModel.brandTypeList.add(brandTypes.get(keys));
			}
			addAllBrandType(hotelSeniorFilterModel.brandTypeList, hotelSeniorFilterModel.selectBrandList);
		} else {
			setMixedFilterModelBefore60(hotelSeniorFilterModel, map.get("hotel_keyword_mixed_type"), strVlaue);
		}

	}

	/**
	 * Every record carries this bean's name and the same user id that getAllRecordData queries
	 * with; the two must stay in step.
	 */
	private UserSelectRecord getSelectRecord(String key, String value) {

		UserSelectRecord usr = new UserSelectRecord();
		usr.setCacheBeanName(HOTEL_INQUIRE_CACHEBEAN_NAME);
		usr.setUserid("Ctrip&NonMember%Record");
		usr.setItem_key(key);
		usr.setItem_value(value);
		return usr;
	}

}
