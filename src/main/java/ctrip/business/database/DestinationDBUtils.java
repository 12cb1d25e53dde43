/*
 * Reads destination cities from the business database and keeps the user's destination keyword
 * history in the user-info database, in both cases through named SQL run by DbManage. Every read
 * goes through select, which logs and swallows exceptions, so callers get null or empty results
 * instead of errors. Rows arrive as HashMaps from column name to value. text turns a missing
 * column into "", and StringUtil.toInt parses the ids. The keyword table is created lazily before
 * the first keyword read, write or clear.
 */
package ctrip.business.database;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The destination data: destination cities (synced by DestinationCitySync under list key 22) in
 * ctrip.db, and the destination search keyword history, one bucket per search page, in
 * ctrip_userinfo.db.
 */
public class DestinationDBUtils {
	/** keywords kept for each bucket */
	private static final int KEYWORD_LIMIT = 10;

	/**
	 * Set to true only after the create statement runs without throwing, so a failed create is
	 * tried again on the next keyword call. Nothing resets it.
	 */
	private static boolean keywordTableReady = false;

	// ---------------------------------------------------------------- destination cities

	private static ArrayList<HashMap> select(DBType type, String sqlName, Map<String, Object> param) {
		// A thrown error or a null result both become an empty list, so callers can loop over the
		// result without checks.
		ArrayList<HashMap> rows = null;
		try {
			rows = DbManage.getAccessor(type).getDataList(sqlName, HashMap.class, param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return rows != null ? rows : new ArrayList<HashMap>();
	}

	private static String text(HashMap row, String column) {
		// An absent column and a null value both read as "", so no caller sees null text.
		Object value = row.get(column);
		return value == null ? "" : value.toString();
	}

	private static CityModel toDestinationCity(HashMap row) {
		CityModel city = new CityModel();
		city.cityDataID = StringUtil.toInt(text(row, "cityDataId"));
		city.cityID = StringUtil.toInt(text(row, "cityID"));
		city.cityName = text(row, "cityName");
		city.cityNameEn = text(row, "cityNameEN");
		city.districtID = StringUtil.toInt(text(row, "districtId"));
		// The country comes from the row's countryID through FlightDBUtils.
		city.countryEnum = FlightDBUtils.getCityWhichCountry(StringUtil.toInt(text(row, "countryID")));
		String countryName = text(row, "countryName");
		// An overseas city with a country name shows as "city,country": cityName "Paris" with
		// countryName "France" gives "Paris,France". A domestic city, or one with an empty country
		// name, keeps its plain name.
		city.cityName_Combine = city.countryEnum == CountryEnum.Global && !StringUtil.isEmpty(countryName)
				? city.cityName + "," + countryName : city.cityName;
		return city;
	}

	private static CityModel firstCity(String sqlName, Map<String, Object> param) {
		ArrayList<HashMap> rows = select(DBType.ctripBusiness, sqlName, param);
		// Only the first row counts when several match. No rows gives null.
		return rows.size() > 0 ? toDestinationCity(rows.get(0)) : null;
	}

	private static ArrayList<CityModelForCityList> cityList(String sqlName) {
		ArrayList<CityModelForCityList> result = new ArrayList<CityModelForCityList>();
		// The list queries take no parameters, so a null map is passed.
		for (HashMap row : select(DBType.ctripBusiness, sqlName, null)) {
			result.add(DbUtil.toCityModelForCityList(toDestinationCity(row)));
		}
		return result;
	}

	/**
	 * The destination city of a city id; null when the list holds none.
	 */
	public static CityModel getCityModelById(int cityId) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityID", cityId);
		return firstCity("getDestinationCityById", param);
	}

	/**
	 * The destination city of a district id; null when the list holds none.
	 */
	public static CityModel getCityModelByDistrictId(int districtId) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("districtId", districtId);
		return firstCity("getDestinationCityByDistrictId", param);
	}

	/**
	 * The destination city of a name (e.g. the located city); null when the name is empty or
	 * unknown.
	 */
	public static CityModel getCityModelByName(String cityName) {
		if (StringUtil.isEmpty(cityName)) {
			return null;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("cityName", cityName);
		return firstCity("getDestinationCityByName", param);
	}

	/** The hot domestic destination cities. */
	public static ArrayList<CityModelForCityList> getHotCities() {
		return cityList("getDestinationDomesticHotCitys");
	}

	/** The other domestic destination cities. */
	public static ArrayList<CityModelForCityList> getOtherCities() {
		return cityList("getDestinationDomesticNormalCitys");
	}

	/** The hot overseas destination cities. */
	public static ArrayList<CityModelForCityList> getSecondaryHotCities() {
		return cityList("getDestinationGlobalHotCitys");
	}

	/** The other overseas destination cities. */
	public static ArrayList<CityModelForCityList> getSecondaryOtherCities() {
		return cityList("getDestinationGlobalNormalCitys");
	}

	// ---------------------------------------------------------------- keyword history

	private static void ensureKeywordTable() throws Exception {
		if (!keywordTableReady) {
			DbManage.getAccessor(DBType.ctripUserInfo).exec("createDestinationKeywordTable", new HashMap<String, Object>());
			keywordTableReady = true;
		}
	}

	/**
	 * Saves a searched keyword at the top of a bucket's history (an old entry of the same keyword
	 * moves up), keeping the newest ten.
	 */
	public static void saveKeyword(int bucket, String keyword, int keywordType) {
		// An empty keyword returns before any database call, so the table is not created for it.
		if (StringUtil.isEmpty(keyword)) {
			return;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("bucket", bucket);
		param.put("keyword", keyword);
		param.put("keywordType", keywordType);
		// The time and the cap of 10 go in the same map that both the save and the trim statements
		// receive.
		param.put("saveTime", System.currentTimeMillis());
		param.put("num", KEYWORD_LIMIT);
		try {
			ensureKeywordTable();
			// The save runs before the trim, so the new keyword is among the rows the trim sees.
			DbManage.getAccessor(DBType.ctripUserInfo).exec("saveDestinationKeyword", param);
			DbManage.getAccessor(DBType.ctripUserInfo).exec("deleteNumLimitDestinationKeyword", param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}

	/**
	 * A bucket's history, newest first.
	 */
	public static ArrayList<AutoCompleteKeywordModel> getKeywords(int bucket) {
		ArrayList<AutoCompleteKeywordModel> result = new ArrayList<AutoCompleteKeywordModel>();
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("bucket", bucket);
		param.put("num", KEYWORD_LIMIT);
		try {
			// If the table cannot be created, the empty list is returned before any query is run.
			ensureKeywordTable();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
			return result;
		}
		for (HashMap row : select(DBType.ctripUserInfo, "getDestinationKeywords", param)) {
			AutoCompleteKeywordModel model = new AutoCompleteKeywordModel();
			model.keyword = text(row, "keyword");
			model.keywordType = StringUtil.toInt(text(row, "keywordType"));
			result.add(model);
		}
		return result;
	}

	/**
	 * Empties a bucket's history.
	 */
	public static void clearKeywords(int bucket) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("bucket", bucket);
		try {
			ensureKeywordTable();
			// Failures are logged and dropped, so the caller cannot tell a failed clear from a
			// done one.
			DbManage.getAccessor(DBType.ctripUserInfo).exec("clearDestinationKeywords", param);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
	}
}
