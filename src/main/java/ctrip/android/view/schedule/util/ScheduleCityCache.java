/*
 * Keeps city lists per list type in one shared instance and stores a per-user history of chosen
 * cities in a SQLite table. buildCityList reads letter-grouped cities from HotelDBUtils and puts a
 * header item before each non-empty group. It stores the list in cityListsByType and records each
 * header's position in cityIndexMaps and its label in cityNameLists. getCityList returns the
 * cached list or builds it, and getCityIdAt and getCityNames read the header records, so they
 * yield -1 or an empty list until buildCityList has run for that type. saveHistoryCities turns
 * history cities into JSON through cityToJson and writes one row per user and list type.
 * loadHistoryCities reads that row back through queryHistoryValue and jsonToCity.
 */
package ctrip.android.view.schedule.util;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.sina.weibo.sdk.log.Log;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.UserCacheManager;
import ctrip.business.orm.DBProp;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbOpenHelper;
import ctrip.business.orm.SqliteException;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleCityCache {

    /**
     * Built lists keyed by list type, filled only by buildCityList. getCityList returns the stored
     * instance itself, so a caller that changes it changes the cache.
     */
    public HashMap<Integer, ArrayList<CityModelForCityList>> cityListsByType = new HashMap<Integer, ArrayList<CityModelForCityList>>();
    /**
     * Per list type, maps each header label to its position in the built list. For example, [A
     * header, city, city, B header] maps "A" to 0 and "B" to 3; getCityIdAt returns these
     * positions.
     */
    public HashMap<Integer, HashMap<String, Integer>> cityIndexMaps = new HashMap<Integer, HashMap<String, Integer>>();
    /**
     * Header labels per list type in list order, so entry n is the nth header; getCityIdAt uses it
     * to find the key into cityIndexMaps.
     */
    public HashMap<Integer, ArrayList<String>> cityNameLists = new HashMap<Integer, ArrayList<String>>();

    /**
     * Created on the first getInstance call; being public and static, it can also be read or
     * replaced directly.
     */
    public static ScheduleCityCache instance;

    /**
     * Group keys that buildCityList looks up in this order: "-1" first, then A to Z, which fixes
     * the order of groups in a built list.
     */
    private String[] indexLetters = {"-1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Private, so instances come only from getInstance.
     */
    private ScheduleCityCache() {
    }

    public static ScheduleCityCache getInstance() {
        if (instance == null) {
            instance = new ScheduleCityCache();
        }
        return instance;
    }

    /**
     * Wraps the given model by reference, not a copy, and flags the item as coming from position
     * location.
     */
    public static CityModelForCityList wrapCityModel(CityModel cityModel) {
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel = cityModel;
        item.isFromPositionLocation = true;
        return item;
    }

    /**
     * Builds a header item whose name and combined name are both the given text and whose cityID
     * is -1; buildCityList relies on that -1 to find headers.
     */
    public static CityModelForCityList createNamedCity(String name) {
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel = new CityModel();
        item.cityModel.cityName = name;
        item.cityModel.cityName_Combine = name;
        item.cityModel.cityID = -1;
        return item;
    }

    /**
     * Current-location placeholder with cityID -1; shortName picks the shorter of two fixed
     * labels.
     */
    public static CityModelForCityList createCurrentLocationItem(boolean shortName) {
        CityModelForCityList item = new CityModelForCityList();
        CityModel cityModel = new CityModel();
        String name = shortName ? "\u5F53\u524D" : "\u5F53\u524D\u57CE\u5E02";
        cityModel.cityName = name;
        cityModel.cityName_Combine = name;
        cityModel.cityID = -1;
        item.cityModel = cityModel;
        return item;
    }

    /**
     * Runs the ORM statement "getScheduleHistoryCity" with user, key and indexorder and returns
     * the "val" of the first row. Returns null when there is no row or the query throws
     * SqliteException.
     */
    private String queryHistoryValue(String userId, String key, String indexOrder) {
        String value = null;
            HashMap queryParams = new HashMap();
            queryParams.put("userId", userId);
            queryParams.put("key", key);
            queryParams.put("indexorder", indexOrder);
            try {
                List rows = DbManage.getAccessor(DbManage.DBType.ctripUserInfo).selectForList("getScheduleHistoryCity", HashMap.class, queryParams);
                if ((rows != null) && (!rows.isEmpty())) {
                    // Only the first row is read; saveHistoryCities deletes before it inserts, so
                    // one row per user, key and type is expected.
                    value = ((HashMap) rows.get(0)).get("val").toString();
                }
            } catch (SqliteException e) {
                value = null;
                e.printStackTrace();
            }
        return value;
    }

    /**
     * Every numeric field is written as a string through + "", and jsonToCity parses it back with
     * StringUtil.toInt. On JSONException the partly filled object is still returned.
     */
    public static JSONObject cityToJson(CityModelForCityList city) {
        JSONObject json = new JSONObject();
        try {
            CityModel cityModel = city.cityModel;
            json.put("cityDataID", cityModel.cityDataID + "");
            json.put("cityID", cityModel.cityID + "");
            json.put("cityName", cityModel.cityName);
            json.put("cityName_Combine", cityModel.cityName_Combine);
            json.put("cityNameEn", cityModel.cityNameEn);
            json.put("countryEnum", cityModel.countryEnum.toString());
            json.put("cityCode", cityModel.cityCode);
            json.put("districtID", cityModel.districtID + "");
            json.put("stationID", cityModel.stationID + "");
            json.put("stationProperty", cityModel.stationProperty + "");
            json.put("airportCode", cityModel.airportCode);
            json.put("airportName", cityModel.airportName);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Matches the three constant names without regard to case; any other input gives null.
     */
    private static CityModel.CountryEnum parseCountryEnum(String value) {
        CityModel.CountryEnum countryEnum = null;
        if (CityModel.CountryEnum.Domestic.name().equalsIgnoreCase(value)) {
            countryEnum = CityModel.CountryEnum.Domestic;
        } else if (CityModel.CountryEnum.Global.name().equalsIgnoreCase(value)) {
            countryEnum = CityModel.CountryEnum.Global;
        } else if (CityModel.CountryEnum.SpecialRegion.name().equalsIgnoreCase(value)) {
            countryEnum = CityModel.CountryEnum.SpecialRegion;
        }
        return countryEnum;
    }

    /**
     * Placeholder shown while locating; its cityID of -2 keeps it apart from the -1 header items
     * that buildCityList indexes.
     */
    public static CityModelForCityList createLocatingCity() {
        CityModelForCityList item = new CityModelForCityList();
        CityModel cityModel = new CityModel();
        cityModel.cityName = "\u5B9A\u4F4D\u4E2D\u2026\u2026";
        cityModel.cityName_Combine = "\u5B9A\u4F4D\u4E2D\u2026\u2026";
        cityModel.cityID = -2;
        item.cityModel = cityModel;
        return item;
    }

    /**
     * Finds the nth header label in cityNameLists, then that header's position in cityIndexMaps.
     * For example, index 1 with names [first label, "A"] gives the position of header "A". Returns
     * -1 when the type has no index map or the index is at or past the end of the names.
     */
    public int getCityIdAt(int cityListType, int arrayListIndex)
    {
        int cityID = -1;
        if ((!this.cityIndexMaps.containsKey(cityListType)) || (this.cityIndexMaps.get(cityListType) == null) || (arrayListIndex >= (cityNameLists.get(cityListType)).size())) return cityID;
        // cityListType is type
        String cityName = (this.cityNameLists.get(cityListType)).get(arrayListIndex);
        cityID = this.cityIndexMaps.get(cityListType).get(cityName);
        return cityID;
    }

    /**
     * Reverses cityToJson. A missing numeric field falls back to "0" before StringUtil.toInt, a
     * missing string becomes empty, and countryEnum goes through parseCountryEnum.
     */
    public CityModelForCityList jsonToCity(JSONObject json) {
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel.airportCode = json.optString("airportCode");
        item.cityModel.airportName = json.optString("airportName");
        item.cityModel.cityCode = json.optString("cityCode");
        item.cityModel.cityDataID = StringUtil.toInt(json.optString("cityDataID", "0"));
        item.cityModel.cityID = StringUtil.toInt(json.optString("cityID", "0"));
        item.cityModel.cityName = json.optString("cityName");
        item.cityModel.cityName_Combine = json.optString("cityName_Combine");
        item.cityModel.cityNameEn = json.optString("cityNameEn");
        item.cityModel.districtID = StringUtil.toInt(json.optString("districtID", "0"));
        item.cityModel.stationID = StringUtil.toInt(json.optString("stationID", "0"));
        item.cityModel.stationProperty = StringUtil.toInt(json.optString("stationProperty", "0"));
        item.cityModel.countryEnum = parseCountryEnum(json.optString("countryEnum"));
        // A saved airport name turns the item into an airport keyword. The combined name becomes
        // the airport name, and the hotel keyword takes the airport name, the airport code and
        // type 5. Both airport fields are then cleared, so a later cityToJson writes them empty.
        if (!StringUtil.emptyOrNull(item.cityModel.airportName)) {
            String airportName = item.cityModel.airportName;
            String cityName = item.cityModel.cityName;
            item.cityModel.cityName = cityName;
            if (StringUtil.emptyOrNull(airportName)) {
                item.cityModel.cityName_Combine = cityName;
            } else {
                item.cityModel.cityName_Combine = airportName;
                item.cityModel.hotelAdditionInfoModel.keywordName = airportName;
                item.cityModel.hotelAdditionInfoModel.keywordValue = item.cityModel.airportCode;
                item.cityModel.hotelAdditionInfoModel.keywordType = 5;
                item.cityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                item.cityModel.hotelAdditionInfoModel.searchByNear = true;
                item.cityModel.hotelAdditionInfoModel.neverChoosed = true;
            }
            item.cityModel.airportName = "";
            item.cityModel.airportCode = "";
        }
        return item;
    }

    /**
     * Builds and caches the list on the first request for a type; after that the cached list, even
     * an empty one, is returned without rebuilding.
     */
    public ArrayList<CityModelForCityList> getCityList(int cityListType) {
        if ((this.cityListsByType.containsKey(cityListType)) && (this.cityListsByType.get(cityListType) != null)) {
            return this.cityListsByType.get(cityListType);
        }
        return buildCityList(cityListType);
    }

    /**
     * Does nothing without a logged-in user id or with a null or empty list. Otherwise it replaces
     * the user's stored history for this list type with the given cities, in order, as one JSON
     * row.
     */
    public void saveHistoryCities(List<CityModelForCityList> cities, int cityListType) {
        String userId = UserCacheManager.getCurrentUserId();
        if ((!TextUtils.isEmpty(userId)) && (cities != null) && (!cities.isEmpty())) {
            JSONObject json = new JSONObject();
            try {
                JSONArray cityArray = new JSONArray();
                for (int i = 0; i < cities.size(); i++) {
                    cityArray.put(cityToJson(cities.get(i)));
                }
                json.put("schedule_history_city", cityArray);
                String jsonText = json.toString();
                Log.d("DEV_TAG", jsonText);

                SQLiteDatabase db = DbOpenHelper.getInstance(CtripBaseApplication.getInstance(), new DBProp("ctrip_userinfo.db", 1)).getDatabase();
                // Delete and insert share one transaction; endTransaction in the finally block
                // commits only if setTransactionSuccessful was reached, so a failed insert keeps
                // the old row.
                db.beginTransaction();
                try {
                    String[] whereArgs = new String[3];
                    whereArgs[0] = userId;
                    whereArgs[1] = "schedule_history_city";
                    whereArgs[2] = String.valueOf(cityListType);
                    db.delete("schedule_offlinecache", "userId = ? and key = ? and indexorder = ?", whereArgs);

                    ContentValues values = new ContentValues();
                    values.put("userId", userId);
                    values.put("key", "schedule_history_city");
                    values.put("val", jsonText);
                    // indexorder holds the list type, which loadHistoryCities passes as a string
                    // to queryHistoryValue.
                    values.put("indexorder", Integer.valueOf(cityListType));
                    db.insert("schedule_offlinecache", null, values);

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only types 4128 and 4151 are filled; any other type gives an empty list. Each non-empty
     * group is preceded by a header from createNamedCity, and the "-1" group gets a fixed label.
     * For example, groups "-1" to [c1] and "B" to [c2, c3] give [label header, c1, "B" header, c2,
     * c3].
     */
    public ArrayList<CityModelForCityList> buildCityList(int cityListType)
    {
        ArrayList<CityModelForCityList> arrayList = new ArrayList<CityModelForCityList>();
        ArrayList<String> nameList = new ArrayList();
        HashMap<String, Integer> indexMap = new HashMap<String, Integer>();

        switch (cityListType) {
            case 4128:
                arrayList.clear();
                // Each index letter is followed by its cities.
                HashMap<String, ArrayList<CityModelForCityList>> cityGroups = HotelDBUtils.getCityGroups();
                int i = this.indexLetters.length;
                for (int k = 0; ; k++) {
                    String letter;
                    if (k >= i) {
                        break;
                    }
                    letter = this.indexLetters[k];
                    ArrayList<CityModelForCityList> cityList = (ArrayList) cityGroups.get(letter);
                    if ((cityList != null) && (!cityList.isEmpty())) {
                        if ("-1".equals(letter)) {
                            letter = "\u70ed\u95e8\u57ce\u5e02";
                        }
                        arrayList.add(createNamedCity(letter));
                        arrayList.addAll(cityList);
                    }
                }
                break;
            case 4151:
                HashMap<String, ArrayList<CityModelForCityList>> destinationGroups = HotelDBUtils.getSecondaryDestinationGroups();
                arrayList.clear();
                int j = indexLetters.length;
                for (int k = 0; ; k++) {
                    if (k >= j) {
                        break;
                    }
                    String letter = indexLetters[k];
                    ArrayList<CityModelForCityList> cityList = (ArrayList) destinationGroups.get(letter);
                    if ((cityList != null) && (!cityList.isEmpty())){
                        if ("-1".equals(letter)) {
                            letter = "\u70ED\u95E8";
                        }
                        arrayList.add(createNamedCity(letter));
                        arrayList.addAll(cityList);
                    }
                }
                break;

            default:
        }

        // Every type except 4185 is cached, including an empty list from the default branch, so
        // getCityList will not rebuild it.
        if ((arrayList.size() >= 0) && (cityListType != 4185)) {
            this.cityListsByType.put(cityListType, arrayList);
            for (int i = 0; i < arrayList.size(); i++) {
                CityModel cityModel = arrayList.get(i).cityModel;
                // Items with cityID -1 count as headers. Any name containing the string on the
                // next line is indexed under that shorter string, so the 4128 "-1" header, which
                // begins with the same escapes, gets the same key as the 4151 one. In the example
                // above this gives positions 0 and 2 and two names.
                if ((cityModel != null) && (cityModel.cityID == -1)) {
                    if (cityModel.cityName.contains("\u70ED\u95E8")) {
                        indexMap.put("\u70ED\u95E8", i);
                        nameList.add("\u70ED\u95E8");
                    } else {
                        indexMap.put(cityModel.cityName, i);
                        nameList.add(cityModel.cityName);
                    }
                }
            }
            // The index records are replaced only when at least one header was found; otherwise
            // earlier records for the type stay.
            if (!indexMap.isEmpty()) {
                this.cityIndexMaps.put(cityListType, indexMap);
                this.cityNameLists.put(cityListType, nameList);
            }
        }
        return arrayList;
    }

    /**
     * Header labels recorded by buildCityList for the type, or a new empty list when there are
     * none.
     */
    public ArrayList<String> getCityNames(int cityListType) {
        if ((this.cityNameLists.containsKey(cityListType)) && (this.cityNameLists.get(cityListType) != null)) {
            return this.cityNameLists.get(cityListType);
        }
        return new ArrayList<String>();
    }

    /**
     * Returns an empty list when there is no user id or no stored row. Otherwise it returns the
     * parsed cities with a header item (cityID -1, fixed label) at position 0, added only if at
     * least one city was parsed. On JSONException, cities parsed before the error are kept.
     */
    public ArrayList<CityModelForCityList> loadHistoryCities(int cityListType) {
        ArrayList<CityModelForCityList> arrayList = new ArrayList<CityModelForCityList>();
        String userId = UserCacheManager.getCurrentUserId();
        if (!TextUtils.isEmpty(userId)) {
            String strJSON = queryHistoryValue(userId, "schedule_history_city", String.valueOf(cityListType));
            if (!TextUtils.isEmpty(strJSON)) {
                try {
                    JSONObject cityJSONObject = new JSONObject(strJSON);
                    JSONArray cityJSONArray = cityJSONObject.optJSONArray("schedule_history_city");
                    for (int i = 0; i < cityJSONArray.length(); i++) {
                        arrayList.add(jsonToCity(cityJSONArray.optJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Add "History Selection" city to list.
                if (arrayList.size() > 0) {
                    CityModelForCityList historyHeader = new CityModelForCityList();
                    CityModel cityModel = new CityModel();
                    cityModel.cityName = "\u5386\u53F2\u9009\u62E9";
                    cityModel.cityID = -1;
                    historyHeader.cityModel = cityModel;
                    arrayList.add(0, historyHeader);
                }
            }
        }
        return arrayList;
    }
}
