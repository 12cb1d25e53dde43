/*
 * Maps hotel data between SQLite rows and the view models of the hotel screens. City lookups try
 * the domestic hotel city table first and the overseas table second, and toHotelCity builds each
 * CityModel. The location, brand and metro lists turn rows into FilterSimpleDataModel items tagged
 * with a dataType code. Each sync update runs inside one DbManage transaction, applies rows by
 * operateType and writes the list version through the same db handle. Stored selections are
 * flattened into "{,}"-separated strings and parsed back by position. The user's records, comment
 * keyword history and useful-comment marks live in the user-info database, and every failure is
 * logged and swallowed.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.hotel.model.HotelBusinessDataSyncModel;
import ctrip.business.hotel.model.HotelCityDataSynchronizeModel;
import ctrip.business.hotel.model.HotelCommentKeywordInformationModel;
import ctrip.business.hotel.model.HotelHotDataSynchronizeModel;
import ctrip.business.hotel.model.HotelHotMetroDataSynchronizeModel;
import ctrip.business.hotel.model.MatchCityInformationModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.HotelRecordViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The hotel data of the two databases: hotel cities (domestic and overseas, synced under list key
 * 111), the location and brand data of a city (hot data, key 5; metro stations, key 10), the hotel
 * business items (key 112) in ctrip.db, and the user's hotel records, comment keyword history and
 * useful-comment marks in ctrip_userinfo.db.
 */
public class HotelDBUtils {
	/** hot data groups as stored in hotel_hot_data.dataType: the bit of the sync's dataFor */
	private static final int HOT_CANTON = 4;
	private static final int HOT_COMMERCIAL = 8;
	/**
	 * Each group value is a single bit, so one dataFor can flag several groups at once.
	 */
	private static final int HOT_BRAND = 1;
	private static final int HOT_BRAND_CATEGORY = 256;
	private static final int HOT_AIRPORT_STATION = 16;
	private static final int HOT_METRO_LINE = 32;

	/** separates the fields of one stored filter item or city */
	private static final String FIELD_SEPARATOR = "{,}";
	/** separates the items of a stored filter list; HotelInquireMainCacheBean splits on it */
	private static final String LIST_SEPARATOR = "{&}";
	/** hotel records kept for each dataFor */
	private static final int HOTEL_RECORD_LIMIT = 20;

	/**
	 * What an autocomplete keyword is searched for on the hotel screens.
	 */
	public enum KeywordSearchEnum {
		/** 关键字（酒店名、地标等） */
		Keyword,
		/** 品牌 */
		Brand,
		/** 位置 */
		Location,
		/** 联想词搜索：填 keywordList */
		NORMAL_SEARCH,
		/** 更多联想词搜索：填 extraKeywordList */
		MORE_SEARCH
	}

	// ---------------------------------------------------------------- hotel cities

	private static ArrayList<HashMap> select(DBType type, String sqlName, Map<String, Object> param) {
		// A thrown error or a null result becomes an empty list, so every reader can loop without
		// checks.
		ArrayList<HashMap> rows = null;
		try {
			rows = DbManage.getAccessor(type).getDataList(sqlName, HashMap.class, param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return rows != null ? rows : new ArrayList<HashMap>();
	}

	private static String text(HashMap row, String column) {
		// A missing column and a null value both read as "".
		Object value = row.get(column);
		return value == null ? "" : value.toString();
	}

	private static CityModel toHotelCity(HashMap row, boolean overseas) {
		CityModel city = new CityModel();
		city.cityDataID = StringUtil.toInt(text(row, "cityDataId"));
		city.cityID = StringUtil.toInt(text(row, "cityID"));
		city.cityName = text(row, "cityName");
		city.cityNameEn = text(row, "cityNameEN");
		city.districtID = StringUtil.toInt(text(row, "districtId"));
		int countryID = StringUtil.toInt(text(row, "countryID"));
		// The overseas argument, not the row, decides Global. Overseas rows are always Global,
		// while domestic rows go through FlightDBUtils by countryID.
		city.countryEnum = overseas ? CountryEnum.Global : FlightDBUtils.getCityWhichCountry(countryID);
		String showName = text(row, "showName");
		// Overseas cities show as "city,country" when the row has a country name (cityName "Tokyo"
		// with countryName "Japan" gives "Tokyo,Japan"), and they take the row's timeZone.
		if (overseas) {
			city.cityName_Combine = StringUtil.isEmpty(text(row, "countryName")) ? city.cityName
					: city.cityName + "," + text(row, "countryName");
			city.hotelAdditionInfoModel.timeZone = StringUtil.toInt(text(row, "timeZone"));
		} else {
			// A domestic city uses showName when the row has one, and its plain name otherwise.
			city.cityName_Combine = StringUtil.isEmpty(showName) ? city.cityName : showName;
		}
		return city;
	}

	private static CityModel firstCity(String domesticSql, String overseasSql, Map<String, Object> param) {
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, domesticSql, param);
		if (rows.size() > 0) {
			return toHotelCity(rows.get(0), false);
		}
		// The overseas query runs only when the domestic one found nothing, so an id that is in
		// both lists resolves as domestic.
		rows = select(DBType.ctripBusiness, overseasSql, param);
		if (rows.size() > 0) {
			return toHotelCity(rows.get(0), true);
		}
		return null;
	}

	/**
	 * The hotel city of an id, domestic first, then overseas; null when neither list holds it.
	 */
	public static CityModel getCityModelById(int cityId) {
		// An id of zero or below returns null without a query.
		if (cityId <= 0) {
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityId);
		return firstCity("getHotelCityByIDDomestic", "getHotelCityByIDOverseas", param);
	}

	public static CityModel getCityModelByCityId(String cityId) {
		// The text id is parsed first, so a string that parses to zero or below yields null
		// through the check in getCityModelById.
		return getCityModelById(StringUtil.toInt(cityId));
	}

	/**
	 * A district (scenic area) of a city; the city itself when the district is not listed.
	 */
	public static CityModel getCityModelByDistrict(int cityId, int districtId) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityId);
		param.put("districtId", districtId);
		// The query matches on both city and district. With no match the method falls back to the
		// whole city, and that lookup may itself return null.
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, "getHotelCityInfoDomestic1", param);
		if (rows.size() > 0) {
			return toHotelCity(rows.get(0), false);
		}
		return getCityModelById(cityId);
	}

	public static CityModel getCityModelByName(String cityName) {
		if (StringUtil.isEmpty(cityName)) {
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityName", cityName);
		return firstCity("getHotelCityByNameDomestic", "getHotelCityByNameOverseas", param);
	}

	/**
	 * The city that a server's match information names: the stored city when there is one, with
	 * the district and names of the match; else a city built from the match alone.
	 */
	public static CityModel getCityModel(MatchCityInformationModel matchCityInfo) {
		if (matchCityInfo == null) {
			return null;
		}
		// A stored city supplies the names, country and time zone. The match alone supplies them
		// only when no stored city exists.
		CityModel city = getCityModelById(matchCityInfo.cityID);
		if (city == null) {
			city = new CityModel();
			city.cityID = matchCityInfo.cityID;
			city.cityName = matchCityInfo.cityName;
			city.cityNameEn = matchCityInfo.cityNameEN;
			city.countryEnum = FlightDBUtils.getCityWhichCountry(matchCityInfo.countryID);
			city.hotelAdditionInfoModel.timeZone = matchCityInfo.timeZone;
		}
		// The district and the combined name always come from the match, even when a stored city
		// was found, so a stored showName is replaced.
		city.districtID = matchCityInfo.districtID;
		// The combined name is chosen in this order: the district name, then "city,country" for a
		// Global city (cityName "Paris" with countryName "France" gives "Paris,France"), then the
		// match's plain city name.
		if (!StringUtil.isEmpty(matchCityInfo.districtName)) {
			city.cityName_Combine = matchCityInfo.districtName;
		} else if (city.countryEnum == CountryEnum.Global && !StringUtil.isEmpty(matchCityInfo.countryName)) {
			city.cityName_Combine = matchCityInfo.cityName + "," + matchCityInfo.countryName;
		} else {
			city.cityName_Combine = matchCityInfo.cityName;
		}
		return city;
	}

	/**
	 * Whether the city has districts (scenic areas) of its own in the hotel city list.
	 */
	public static boolean hasDistrict(int cityId) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityId);
		// Any row returned for the city counts. The rows themselves are not read.
		return select(DBType.ctripBusiness, "getHotelCityInfoDomestic", param).size() > 0;
	}

	/**
	 * Whether the district of the city is listed as an area of its own.
	 */
	public static boolean hasDistrictExpo(int cityId, int districtId) {
		// A district id of zero or below never counts and is not queried.
		if (districtId <= 0) {
			return false;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityId);
		param.put("districtId", districtId);
		return select(DBType.ctripBusiness, "getHotelCityInfoDomestic1", param).size() > 0;
	}

	/**
	 * The overseas city's hours from Beijing time, -1 when the list does not know the city.
	 */
	public static int getTimeZoneGap(CityModel cityModel) {
		// Without a model or a positive city id there is nothing to look up, so the result is -1.
		if (cityModel == null || cityModel.cityID <= 0) {
			return -1;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityModel.cityID);
		// Only the overseas table is asked, so a city absent from that list yields -1.
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, "getHotelCityByIDOverseas", param);
		// An empty timeZone column is treated like a missing row, so a stored 0 stays a real gap
		// of zero hours.
		if (rows.size() == 0 || StringUtil.isEmpty(text(rows.get(0), "timeZone"))) {
			return -1;
		}
		int timeZone = StringUtil.toInt(text(rows.get(0), "timeZone"));
		// The value found is also written back into the caller's model when the model has addition
		// info.
		if (cityModel.hotelAdditionInfoModel != null) {
			cityModel.hotelAdditionInfoModel.timeZone = timeZone;
		}
		return timeZone;
	}

	private static HashMap<String, ArrayList<CityModelForCityList>> groupByLetter(String hotSql, String allSql,
			boolean overseas) {
		HashMap<String, ArrayList<CityModelForCityList>> groups = new HashMap<String, ArrayList<CityModelForCityList>>();
		ArrayList<CityModelForCityList> hot = new ArrayList<CityModelForCityList>();
		for (HashMap row : select(DBType.ctripBusiness, hotSql, null)) {
			hot.add(DbUtil.toCityModelForCityList(toHotelCity(row, overseas)));
		}
		// Hot cities go under "-1" only when there are some, so an empty hot query leaves no "-1"
		// key.
		if (hot.size() > 0) {
			groups.put("-1", hot);
		}
		for (HashMap row : select(DBType.ctripBusiness, allSql, null)) {
			// Letters are upper-cased, so "a" and "A" share one group. Rows with no first letter
			// are skipped.
			String letter = text(row, "firstLetter").toUpperCase();
			if (StringUtil.isEmpty(letter)) {
				continue;
			}
			// Each group list is created the first time its letter appears. A HashMap keeps no key
			// order, so the letters come back unsorted.
			ArrayList<CityModelForCityList> group = groups.get(letter);
			if (group == null) {
				group = new ArrayList<CityModelForCityList>();
				groups.put(letter, group);
			}
			group.add(DbUtil.toCityModelForCityList(toHotelCity(row, overseas)));
		}
		return groups;
	}

	/**
	 * Domestic hotel cities by first letter, the hot ones under "-1".
	 */
	public static HashMap<String, ArrayList<CityModelForCityList>> getCityGroups() {
		return groupByLetter("getAllHotelCityIsHot", "getAllHotelCityNotHot", false);
	}

	/**
	 * Overseas hotel destinations by first letter, the hot ones under "-1", named with their
	 * country.
	 */
	public static HashMap<String, ArrayList<CityModelForCityList>> getDestinationGroups() {
		return groupByLetter("getOverseasHotelCitysIsHot", "getOverseasHotelCitysNoHot", true);
	}

	/**
	 * Overseas hotel cities by first letter, the hot ones under "-1".
	 */
	public static HashMap<String, ArrayList<CityModelForCityList>> getSecondaryDestinationGroups() {
		// The groups are built exactly as in getDestinationGroups. Each name is then reset to the
		// plain city name, which drops any ",country" suffix.
		HashMap<String, ArrayList<CityModelForCityList>> groups = getDestinationGroups();
		for (ArrayList<CityModelForCityList> group : groups.values()) {
			for (CityModelForCityList city : group) {
				city.cityModel.cityName_Combine = city.cityModel.cityName;
			}
		}
		return groups;
	}

	/**
	 * Hotel cities whose name, pinyin or English name holds the keyword: 4128 domestic, 4151
	 * overseas.
	 */
	public static ArrayList<CityModelForCityList> searchCityList(String keyword, int type) {
		ArrayList<CityModelForCityList> result = new ArrayList<CityModelForCityList>();
		// An empty keyword returns an empty list without a query. Other keywords are trimmed
		// before matching.
		if (StringUtil.isEmpty(keyword)) {
			return result;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("keyword", keyword.trim());
		// Only type 4151 selects the overseas query. 4128 and every other value search the
		// domestic list.
		boolean overseas = type == 4151;
		for (HashMap row : select(DBType.ctripBusiness, overseas ? "getOverseasHotelCityListLikeName"
				: "getHotelCityListLikeName", param)) {
			result.add(DbUtil.toCityModelForCityList(toHotelCity(row, overseas)));
		}
		return result;
	}

	/**
	 * The county-level cities under a city, as location filter items (type 4).
	 */
	public static ArrayList<FilterSimpleDataModel> getUnderJurisdictionList(int cityId) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("parentID", cityId);
		for (HashMap row : select(DBType.ctripBusiness, "getHotelCityListByParentCity", param)) {
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			// These items are built by hand rather than through toHotDataModel. Each one carries a
			// match model made from the same row, the type that getCityModel takes.
			model.dataType = "4";
			model.dataID = text(row, "cityID");
			model.dataName = text(row, "cityName");
			// dataID, dataValue and cityId all hold the same city id.
			model.dataValue = text(row, "cityID");
			model.cityId = StringUtil.toInt(text(row, "cityID"));
			MatchCityInformationModel match = new MatchCityInformationModel();
			match.cityID = model.cityId;
			match.cityName = model.dataName;
			match.cityNameEN = text(row, "cityNameEN");
			match.countryID = StringUtil.toInt(text(row, "countryID"));
			model.matchCityInfo = match;
			model.setCompareField();
			result.add(model);
		}
		return result;
	}

	/**
	 * Applies a hotel city sync (list key 111) in one transaction; returns "" when it is stored, else
	 * what went wrong.
	 */
	public static String updateCityData(final ArrayList<HotelCityDataSynchronizeModel> cityDataSyncList) {
		// A null list returns an error text, not "". An empty list still runs the transaction and
		// rewrites the stored version unchanged.
		if (cityDataSyncList == null) {
			return "no city data";
		}
		try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					// The version starts at the stored one and only grows, so older items never
					// lower it. For example, a stored 40 with items 38 and 42 writes 42.
					int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_111));
					for (HotelCityDataSynchronizeModel item : cityDataSyncList) {
						if (item.dataVersion > version) {
							version = item.dataVersion;
						}
						// dataFor is a bit set. Bit 4 writes the domestic city table and bit 128
						// the overseas table, so an item with dataFor 132 is applied to both.
						if ((item.dataFor & 4) == 4) {
							apply(db, item.operateType, item, "insertCtripCityByBusinessModel",
									"updateCtripCityByBusinessModel", "deleteCtripCityByBusinessModel");
						}
						if ((item.dataFor & 128) == 128) {
							apply(db, item.operateType, item, "insertTableHotelOverseasCity",
									"updateTableHotelOverseasCity", "deleteTableHotelOverseasCity");
						}
					}
					// The version is written through the same db handle as the rows, inside the
					// same transaction body.
					DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_111, version + "", version + "", "0");
				}
			});
		} catch (Exception e) {
			LogUtil.d("Exception", e);
			// The result is the exception message, or its toString when the message is null, so a
			// failure never reads as the "" that means success.
			return e.getMessage() != null ? e.getMessage() : e.toString();
		}
		return "";
	}

	/**
	 * 1 adds a row, 4 updates it, 2 deletes it.
	 */
	private static void apply(SQLiteDatabase db, int operateType, Object item, String insertSql, String updateSql,
			String deleteSql) throws SqliteException {
		// Any operateType other than 1, 4 or 2 is ignored without error.
		if (operateType == 1) {
			DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, insertSql, item);
		} else if (operateType == 4) {
			DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, updateSql, item);
		} else if (operateType == 2) {
			DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, deleteSql, item);
		}
	}

	// ---------------------------------------------------------------- locations and brands

	/**
	 * Applies a hot data sync (list key 5): districts (dataFor 4), commercial zones (8), brands (1),
	 * brand categories (64, 128, 256), airports and stations (16) and metro lines (32).
	 */
	public static void updateHotData(final ArrayList<HotelHotDataSynchronizeModel> cantons,
			final ArrayList<HotelHotDataSynchronizeModel> commercials, final ArrayList<HotelHotDataSynchronizeModel> brands,
			final ArrayList<HotelHotDataSynchronizeModel> brandCategories,
			final ArrayList<HotelHotDataSynchronizeModel> airportStations,
			final ArrayList<HotelHotDataSynchronizeModel> metroLines, final int dataVersion) {
		try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					// applyHotData skips a null group, so a sync can carry only some of the six
					// groups.
					applyHotData(db, cantons, "CantonZone");
					applyHotData(db, commercials, "CommercialZone");
					applyHotData(db, brands, "Hotelnames");
					applyHotData(db, brandCategories, "BrandCategory");
					applyHotData(db, airportStations, "AirportStation");
					applyHotData(db, metroLines, "MetroInfo");
					// Unlike the other syncs, this version comes from the caller's dataVersion,
					// and it is kept only when it is higher than the stored one.
					int version = Math.max(dataVersion, StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_5)));
					DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_5, version + "", version + "", "0");
				}
			});
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	private static void applyHotData(SQLiteDatabase db, ArrayList<HotelHotDataSynchronizeModel> list, String group)
			throws SqliteException {
		if (list == null) {
			return;
		}
		for (HotelHotDataSynchronizeModel item : list) {
			// The SQL names are built from the group. For example, group "Hotelnames" with
			// operateType 4 runs "updateHotelnamesByBusinessModel".
			apply(db, item.operateType, item, "insert" + group + "ByBusinessModel", "update" + group + "ByBusinessModel",
					"delete" + group + "ByBusinessModel");
		}
	}

	/**
	 * Applies a metro station sync (list key 10).
	 */
	public static void updateMetroData(final ArrayList<HotelHotMetroDataSynchronizeModel> stations) {
		try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					// The version is the highest of the stored version and the station items'
					// versions, as in the city sync.
					int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_10));
					for (HotelHotMetroDataSynchronizeModel item : stations) {
						if (item.dataVersion > version) {
							version = item.dataVersion;
						}
						apply(db, item.operateType, item, "insertMetroStation", "updateMetroStation", "deleteMetroStation");
					}
					DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_10, version + "", version + "", "0");
				}
			});
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	private static ArrayList<FilterSimpleDataModel> hotDataList(String sqlName, int cityId, String dataType) {
		Map<String, Object> param = new HashMap<String, Object>();
		// Every hot data query is keyed on cityId, and each row becomes an item of the given
		// dataType.
		param.put("cityId", cityId);
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		for (HashMap row : select(DBType.ctripBusiness, sqlName, param)) {
			result.add(toHotDataModel(row, cityId, dataType));
		}
		return result;
	}

	private static FilterSimpleDataModel toHotDataModel(HashMap row, int cityId, String dataType) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		model.dataType = dataType;
		model.dataID = text(row, "hotDataId");
		model.dataName = text(row, "hotDataName");
		model.dataValue = text(row, "hotDataId");
		model.flag = StringUtil.toInt(text(row, "flag"));
		model.cityId = cityId;
		// Metro lines (6), commercial zones (3) and airports and stations (8) copy the id and name
		// into the landmark fields, and districts (4) copy the id into districtId. For example, a
		// type 3 row with hotDataId "15" gets landmarkId 15.
		if ("6".equals(dataType) || "3".equals(dataType) || "8".equals(dataType)) {
			model.landmarkId = StringUtil.toInt(model.dataID);
			model.landmarkName = model.dataName;
		} else if ("4".equals(dataType)) {
			model.districtId = StringUtil.toInt(model.dataID);
		}
		model.saveInfoToExtension();
		return model;
	}

	/** 行政区 of a city (type 4) */
	public static ArrayList<FilterSimpleDataModel> getCantonList(int cityId) {
		return hotDataList("getHotelDistrictByCityIDSimple", cityId, "4");
	}

	/** 商业区 of a city (type 3) */
	public static ArrayList<FilterSimpleDataModel> getCommercialList(int cityId) {
		return hotDataList("getHotelCommenricalByCityIDSimple", cityId, "3");
	}

	/** airports and railway stations of a city (type 8) */
	public static ArrayList<FilterSimpleDataModel> getAirportStationList(int cityId) {
		return hotDataList("getHotelAirportStationListByCityIDSimple", cityId, "8");
	}

	/** metro lines of a city (type 6) */
	public static ArrayList<FilterSimpleDataModel> getMetroLineList(int cityId) {
		return hotDataList("getHotelMetroByCityIDSimple", cityId, "6");
	}

	/**
	 * The metro line of a city by its id, type 6; null when the city has no such line.
	 */
	public static FilterSimpleDataModel getMetroLineModel(int flag, int cityId, String lineId) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityId", cityId);
		param.put("hotDataId", StringUtil.toInt(lineId));
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, "getHotelMetroByCityIDAndMetroIdSimple", param);
		if (rows.size() == 0) {
			return null;
		}
		FilterSimpleDataModel model = toHotDataModel(rows.get(0), cityId, "6");
		// The caller's flag replaces the one the row supplied.
		model.flag = flag;
		return model;
	}

	private static FilterSimpleDataModel toStationModel(HashMap row) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		model.dataType = "7";
		model.dataID = text(row, "landmarkId");
		model.dataName = text(row, "landmarkName");
		// A station's value is its position as "latitude|longitude", for example "31.2|121.5".
		model.dataValue = text(row, "latitude") + "|" + text(row, "longitude");
		model.cityId = StringUtil.toInt(text(row, "cityID"));
		// a station's landmark is its line, so the line can be found from the station
		model.landmarkId = StringUtil.toInt(text(row, "landmarkCode"));
		model.saveInfoToExtension();
		return model;
	}

	/**
	 * The stations of a metro line in their order (type 7).
	 */
	public static ArrayList<FilterSimpleDataModel> getMetroStationList(int cityId, String lineId, String lineName) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityId);
		param.put("landmarkCode", lineId);
		for (HashMap row : select(DBType.ctripBusiness, "getHotelMetroStationByLandMarkCodeSimple", param)) {
			FilterSimpleDataModel model = toStationModel(row);
			// toStationModel leaves landmarkName unset, so the caller's line name fills it.
			model.landmarkName = lineName;
			result.add(model);
		}
		return result;
	}

	/**
	 * The "全线" item that stands for a whole metro line above its stations.
	 */
	public static FilterSimpleDataModel createAllStationItem(int cityId, int lineId, String lineName) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		model.dataType = "7";
		// The id, the value and landmarkId all hold the line id, the same id that stations of the
		// line carry as their landmark.
		model.dataID = String.valueOf(lineId);
		model.dataName = "全线";
		model.dataValue = String.valueOf(lineId);
		model.cityId = cityId;
		model.landmarkId = lineId;
		model.landmarkName = lineName;
		model.saveInfoToExtension();
		return model;
	}

	/**
	 * A metro station by its id, with the line it lies on as its landmark; null when unknown.
	 */
	public static FilterSimpleDataModel getLandmarkModel(String stationId, String stationName) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("landmarkId", StringUtil.toInt(stationId));
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, "getSubwayStationByIDSimple", param);
		if (rows.size() == 0) {
			return null;
		}
		FilterSimpleDataModel model = toStationModel(rows.get(0));
		// A non-empty name from the caller replaces the stored name.
		if (!StringUtil.isEmpty(stationName)) {
			model.dataName = stationName;
		}
		return model;
	}

	/**
	 * The brand tabs (categories) over the brand lists: dataID the category, extension its brand
	 * type.
	 */
	public static ArrayList<FilterSimpleDataModel> getBrandTabList(int cityId) {
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		// The query takes no parameters, so the tabs are the same for every city. cityId is only
		// copied onto each item.
		for (HashMap row : select(DBType.ctripBusiness, "getAllBrandTabs", null)) {
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataType = "2";
			model.dataID = text(row, "hotDataId");
			model.dataName = text(row, "hotDataName");
			model.dataValue = text(row, "hotDataId");
			// These items skip saveInfoToExtension and keep the row's hotDataValue in extension.
			model.extension = text(row, "hotDataValue");
			model.cityId = cityId;
			result.add(model);
		}
		return result;
	}

	private static FilterSimpleDataModel toBrandModel(HashMap row, int cityId, String brandType) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		model.dataType = "2";
		model.dataID = text(row, "hotDataId");
		model.dataName = text(row, "hotDataName");
		// For brands, dataValue holds the name, not the id as in the location items.
		model.dataValue = text(row, "hotDataName");
		model.cityId = cityId;
		model.specialBrandType = brandType;
		// The row's parentID goes into groupBrandType.
		model.groupBrandType = StringUtil.toInt(text(row, "parentID"));
		model.saveInfoToExtension();
		return model;
	}

	/**
	 * The brands of a tab (all brands when allBrands), those of the city first.
	 */
	public static ArrayList<FilterSimpleDataModel> getBrandList(boolean allBrands, int cityId, String tabId,
			String brandType, String tabName) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityId", cityId);
		param.put("hotDataValue", tabId);
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		// allBrands picks the wider query. Both queries get the same cityId and tabId parameters.
		for (HashMap row : select(DBType.ctripBusiness, allBrands ? "getHotelBrandList" : "getHotelBrandByCityIDSimple", param)) {
			result.add(toBrandModel(row, cityId, brandType));
		}
		return result;
	}

	/**
	 * The hotel groups: brands that other brands belong to.
	 */
	public static ArrayList<FilterSimpleDataModel> getGroupBrandList(int cityId, String brandType, String tabName) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityId", cityId);
		ArrayList<FilterSimpleDataModel> result = new ArrayList<FilterSimpleDataModel>();
		// Groups are built with the same toBrandModel as plain brands, so only the query tells
		// them apart.
		for (HashMap row : select(DBType.ctripBusiness, "getChainHotelBrandByCityIDSimple", param)) {
			result.add(toBrandModel(row, cityId, brandType));
		}
		return result;
	}

	// ---------------------------------------------------------------- business items

	/**
	 * Applies a hotel business item sync (list key 112).
	 */
	public static void updateBusinessData(final ArrayList<HotelBusinessDataSyncModel> items) {
		// A null list returns at once, with no message as updateCityData gives.
		if (items == null) {
			return;
		}
		try {
			DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_112));
					for (HotelBusinessDataSyncModel item : items) {
						if (item.dataVersion > version) {
							version = item.dataVersion;
						}
						// The SQL receives a map of plain fields instead of the model. operateType
						// is not part of that map.
						Map<String, Object> param = new HashMap<String, Object>();
						param.put("itemKey", item.itemKey);
						param.put("itemID", item.itemID);
						param.put("itemName", item.itemName);
						param.put("itemShortName", item.itemShortName);
						param.put("itemValue", item.itemValue);
						param.put("dataVersion", item.dataVersion);
						param.put("dataFor", item.dataFor);
						// A null operateType becomes -1, which apply ignores. Otherwise its
						// getValue picks insert (1), update (4) or delete (2).
						apply(db, item.operateType == null ? -1 : item.operateType.getValue(), param, "insertSpecialOffer",
								"updateSpecialOffer", "deleteSpecialOffer");
					}
					DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_112, version + "", version + "", "0");
				}
			});
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	/**
	 * The value of a hotel business item (texts, switches and limits the server sets), "" when
	 * it is not stored.
	 */
	public static String getRemarkSpecialOffer(int itemID) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("itemID", itemID);
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, "getRemarkSpecialOfferByID", param);
		// Only the first matching row counts. No match gives "".
		return rows.size() > 0 ? text(rows.get(0), "itemValue") : "";
	}

	/**
	 * The page tag items of the hotel screens.
	 */
	public static ArrayList<HotelBusinessDataSyncModel> getHotelBusinessDataSyncList() {
		ArrayList<HotelBusinessDataSyncModel> result = new ArrayList<HotelBusinessDataSyncModel>();
		for (HashMap row : select(DBType.ctripBusiness, "getHotelPageTagList", null)) {
			HotelBusinessDataSyncModel model = new HotelBusinessDataSyncModel();
			// Number columns go through StringUtil.toInt, and text columns read "" when they are
			// missing.
			model.itemKey = StringUtil.toInt(text(row, "itemKey"));
			model.itemID = StringUtil.toInt(text(row, "itemID"));
			model.itemName = text(row, "itemName");
			model.itemShortName = text(row, "itemShortName");
			model.itemValue = text(row, "itemValue");
			model.dataVersion = StringUtil.toInt(text(row, "dataVersion"));
			model.dataFor = StringUtil.toInt(text(row, "dataFor"));
			result.add(model);
		}
		return result;
	}

	// ---------------------------------------------------------------- stored selections

	private static String field(String value) {
		// Null becomes "", so a stored string never holds the text "null" that concatenating a
		// null would write.
		return value == null ? "" : value;
	}

	/**
	 * One filter item as stored in the user's records; toFilterSimpleDataModel reads it back.
	 */
	public static String filterModelToString(FilterSimpleDataModel model) {
		if (model == null) {
			return "";
		}
		// Fourteen fields in a fixed order, which is the order toFilterSimpleDataModel reads. Int
		// fields are written bare, so they always appear as numbers. For example, type "3", id
		// "15", name "A" and value "15" begin with "3{,}15{,}A{,}15{,}".
		return field(model.dataType) + FIELD_SEPARATOR + field(model.dataID) + FIELD_SEPARATOR + field(model.dataName)
				+ FIELD_SEPARATOR + field(model.dataValue) + FIELD_SEPARATOR + model.flag + FIELD_SEPARATOR
				+ field(model.extension) + FIELD_SEPARATOR + field(model.landmarkName) + FIELD_SEPARATOR + model.cityId
				+ FIELD_SEPARATOR + model.districtId + FIELD_SEPARATOR + model.landmarkId + FIELD_SEPARATOR + model.keywordId
				+ FIELD_SEPARATOR + model.keywordPrimaryKey + FIELD_SEPARATOR + field(model.specialBrandType)
				+ FIELD_SEPARATOR + model.groupBrandType;
	}

	public static String filterModelListToString(ArrayList<FilterSimpleDataModel> models) {
		StringBuilder sb = new StringBuilder();
		if (models != null) {
			for (FilterSimpleDataModel model : models) {
				// Null items are skipped, and the separator goes only between items. One item
				// therefore has no separator, and an empty or null list gives "".
				if (model == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append(LIST_SEPARATOR);
				}
				sb.append(filterModelToString(model));
			}
		}
		return sb.toString();
	}

	public static FilterSimpleDataModel toFilterSimpleDataModel(String value) {
		FilterSimpleDataModel model = new FilterSimpleDataModel();
		if (StringUtil.isEmpty(value)) {
			return model;
		}
		// Limit -1 keeps trailing empty fields, so the count matches what was written.
		String[] fields = value.split("\\{,\\}", -1);
		if (fields.length < 4) {
			// an older record holds the name alone
			model.dataName = value;
			return model;
		}
		model.dataType = fields[0];
		model.dataID = fields[1];
		model.dataName = fields[2];
		model.dataValue = fields[3];
		// A value with 4 to 13 fields fills only type, id, name and value, and the rest keep their
		// defaults.
		if (fields.length >= 14) {
			model.flag = StringUtil.toInt(fields[4]);
			model.extension = fields[5];
			model.landmarkName = fields[6];
			model.cityId = StringUtil.toInt(fields[7]);
			model.districtId = StringUtil.toInt(fields[8]);
			model.landmarkId = StringUtil.toInt(fields[9]);
			model.keywordId = StringUtil.toInt(fields[10]);
			model.keywordPrimaryKey = StringUtil.toInt(fields[11]);
			model.specialBrandType = fields[12];
			model.groupBrandType = StringUtil.toInt(fields[13]);
		}
		// setCompareField runs on every parsed item but not on the name-only fallback above.
		model.setCompareField();
		return model;
	}

	/**
	 * The selected hotel city as stored in the user's records; toCityModelForCityList reads it back.
	 */
	public static String cityModelForCityListToString(CityModelForCityList cityModelForCityList) {
		if (cityModelForCityList == null || cityModelForCityList.cityModel == null) {
			return "";
		}
		CityModel city = cityModelForCityList.cityModel;
		// A model with no addition info is stored with time zone -1.
		int timeZone = city.hotelAdditionInfoModel != null ? city.hotelAdditionInfoModel.timeZone : -1;
		// Ten fields in a fixed order. The country is stored by its enum name and
		// isFromPositionLocation as "true" or "false".
		return city.cityID + FIELD_SEPARATOR + field(city.cityName) + FIELD_SEPARATOR + field(city.cityName_Combine)
				+ FIELD_SEPARATOR + field(city.cityNameEn) + FIELD_SEPARATOR + (city.countryEnum == null ? "" : city.countryEnum.name())
				+ FIELD_SEPARATOR + city.districtID + FIELD_SEPARATOR + city.cityDataID + FIELD_SEPARATOR + field(city.cityCode)
				+ FIELD_SEPARATOR + timeZone + FIELD_SEPARATOR + cityModelForCityList.isFromPositionLocation;
	}

	public static CityModelForCityList toCityModelForCityList(String value) {
		if (StringUtil.isEmpty(value)) {
			return null;
		}
		String[] fields = value.split("\\{,\\}", -1);
		// A value with fewer than ten fields is not a stored city, so the result is null.
		if (fields.length < 10) {
			return null;
		}
		CityModelForCityList cityModelForCityList = new CityModelForCityList();
		CityModel city = cityModelForCityList.cityModel;
		city.cityID = StringUtil.toInt(fields[0]);
		city.cityName = fields[1];
		city.cityName_Combine = fields[2];
		city.cityNameEn = fields[3];
		// A country name that matches no constant leaves countryEnum as CityModelForCityList set
		// it.
		for (CountryEnum countryEnum : CountryEnum.values()) {
			if (countryEnum.name().equals(fields[4])) {
				city.countryEnum = countryEnum;
			}
		}
		city.districtID = StringUtil.toInt(fields[5]);
		city.cityDataID = StringUtil.toInt(fields[6]);
		city.cityCode = fields[7];
		// -1 is the fallback passed for the time zone.
		city.hotelAdditionInfoModel.timeZone = StringUtil.toInt(fields[8], -1);
		cityModelForCityList.isFromPositionLocation = "true".equals(fields[9]);
		return cityModelForCityList;
	}

	// ---------------------------------------------------------------- the user's hotel records

	private static Map<String, Object> recordParam(HotelRecordViewModel record) {
		// Null strings become "" and the country is stored by its enum name. recordLimit carries
		// the cap of 20 for the trim statement.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataFor", record.dataFor);
		param.put("cityID", field(record.cityID));
		param.put("cityName", field(record.cityName));
		param.put("districtID", field(record.districtID));
		param.put("countryEnum", record.countryEnum == null ? "" : record.countryEnum.name());
		param.put("isTaiwan", record.isTaiwan ? "1" : "0");
		param.put("checkInDate", field(record.checkInDate));
		param.put("checkOutDate", field(record.checkOutDate));
		param.put("locationInfo", field(record.locationInfo));
		param.put("queryKeyValue", field(record.queryKeyValue));
		param.put("queryDataType", record.queryDataType);
		param.put("timeZone", record.timeZone);
		param.put("hotelID", field(record.hotelID));
		param.put("hotelName", field(record.hotelName));
		param.put("hotelAdditionType", record.hotelAdditionType);
		param.put("hotelDataType", record.hotelDataType);
		// recordTime is taken at the moment the map is built, so each save stamps the current
		// time.
		param.put("recordTime", DateUtil.getCurrentTime());
		param.put("recordLimit", HOTEL_RECORD_LIMIT);
		return param;
	}

	/**
	 * Stores a browsed hotel (dataFor 1, one record per hotel) or a hotel query (dataFor 2, one
	 * record per city, place and keyword) as the newest of its kind; the oldest beyond the limit go.
	 */
	public static void saveHotelRecord(HotelRecordViewModel record) {
		if (record == null) {
			return;
		}
		// One map is built once and shared by all three statements of the transaction.
		final Map<String, Object> param = recordParam(record);
		try {
			DbManage.getAccessor(DBType.ctripUserInfo).transaction(new TransactionBody() {
				@Override
				public void run(SQLiteDatabase db) throws SqliteException {
					// The delete runs before the insert, so a repeated hotel or query moves to the
					// top instead of appearing twice. The trim runs last, so the new record is
					// among those it keeps.
					DbManage.getAccessor(DBType.ctripUserInfo).executeWithDatabase(db, "deleteMyHotelHistoryList", param);
					DbManage.getAccessor(DBType.ctripUserInfo).executeWithDatabase(db, "insertHistoryBrowseQuery", param);
					DbManage.getAccessor(DBType.ctripUserInfo).executeWithDatabase(db, "deleteBrowseQueryMoreData", param);
				}
			});
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	public static void deleteHotelRecord(HotelRecordViewModel record) {
		if (record == null) {
			return;
		}
		try {
			// This runs the same delete statement as the first step of saveHotelRecord, with the
			// same parameters, outside any transaction.
			DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteMyHotelHistoryList", recordParam(record));
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	/**
	 * The stored records of a kind (1 browsed hotels, 2 queries), newest first.
	 */
	public static ArrayList<HotelRecordViewModel> getHotelRecordList(int dataFor) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("dataFor", dataFor);
		ArrayList<HotelRecordViewModel> result = new ArrayList<HotelRecordViewModel>();
		for (HashMap row : select(DBType.ctripUserInfo, "getHistoryBrowseQuery", param)) {
			HotelRecordViewModel record = new HotelRecordViewModel();
			record.dataFor = StringUtil.toInt(text(row, "dataFor"));
			record.cityID = text(row, "cityID");
			record.cityName = text(row, "cityName");
			record.districtID = text(row, "districtID");
			for (CountryEnum countryEnum : CountryEnum.values()) {
				if (countryEnum.name().equals(text(row, "countryEnum"))) {
					record.countryEnum = countryEnum;
				}
			}
			// isTaiwan is stored as "1" or "0", so only "1" reads as true.
			record.isTaiwan = "1".equals(text(row, "isTaiwan"));
			record.checkInDate = text(row, "checkInDate");
			record.checkOutDate = text(row, "checkOutDate");
			record.locationInfo = text(row, "locationInfo");
			record.queryKeyValue = text(row, "queryKeyValue");
			// -1 is the fallback for query type and time zone. The other ints use the one-argument
			// toInt.
			record.queryDataType = StringUtil.toInt(text(row, "queryDataType"), -1);
			record.timeZone = StringUtil.toInt(text(row, "timeZone"), -1);
			record.hotelID = text(row, "hotelID");
			record.hotelName = text(row, "hotelName");
			record.hotelAdditionType = StringUtil.toInt(text(row, "hotelAdditionType"));
			record.hotelDataType = StringUtil.toInt(text(row, "hotelDataType"));
			result.add(record);
		}
		return result;
	}

	/**
	 * The hotels the user browsed, to compare comments with.
	 */
	public static ArrayList<HotelBasicInformationModel> getHotelBasicInformationList() {
		ArrayList<HotelBasicInformationModel> result = new ArrayList<HotelBasicInformationModel>();
		// Only records of the browse kind are used, in the order getHotelRecordList returns them.
		for (HotelRecordViewModel record : getHotelRecordList(HotelRecordViewModel.DATAFOR_BROWSE)) {
			HotelBasicInformationModel hotel = new HotelBasicInformationModel();
			// Ids stored as text are parsed back to ints here.
			hotel.hotelID = StringUtil.toInt(record.hotelID);
			hotel.hotelName = record.hotelName;
			hotel.cityID = StringUtil.toInt(record.cityID);
			hotel.hotelDataType = record.hotelDataType;
			result.add(hotel);
		}
		return result;
	}

	/**
	 * The comment keywords the user searched, newest first.
	 */
	public static ArrayList<HotelCommentKeywordInformationModel> getCommentKeywordHistory() {
		ArrayList<HotelCommentKeywordInformationModel> result = new ArrayList<HotelCommentKeywordInformationModel>();
		for (HashMap row : select(DBType.ctripUserInfo, "getCommentKeywordSearchHistory", null)) {
			HotelCommentKeywordInformationModel model = new HotelCommentKeywordInformationModel();
			model.keyword = text(row, "keyword");
			model.count = StringUtil.toInt(text(row, "count"));
			result.add(model);
		}
		return result;
	}

	public static void deleteCommentKeywordHistory(String keyword) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("keyword", keyword);
		try {
			DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteCommentKeywordSearchHistory", param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	public static void clearCommentKeywordHistory() {
		try {
			// The clear takes no arguments, so a null map is passed.
			DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("clearCommentKeywordSearchHistory", null);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	/**
	 * The ids of the comments the user marked useful.
	 */
	public static HashSet<String> getUsefulCommentIdSet() {
		// Ids are kept as strings, so callers compare against String.valueOf of an int id, which
		// is how the add and remove methods store them.
		HashSet<String> result = new HashSet<String>();
		for (HashMap row : select(DBType.ctripUserInfo, "getHotelCommentUsefulSubmitHistory", null)) {
			result.add(text(row, "commentID"));
		}
		return result;
	}

	public static void addUsefulCommentRecord(int commentID) {
		Map<String, Object> param = new HashMap<String, Object>();
		// The int id is stored as text, to match the strings that getUsefulCommentIdSet returns.
		param.put("commentID", String.valueOf(commentID));
		param.put("submitTime", DateUtil.getCurrentTime());
		try {
			DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertHotelCommentUsefulSubmitHistory", param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	public static void removeUsefulCommentRecord(int commentID) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("commentID", String.valueOf(commentID));
		try {
			DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("deleteHotelCommentUsefulSubmitHistory", param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}
}
