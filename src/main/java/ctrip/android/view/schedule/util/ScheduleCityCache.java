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

/**
 * Caches city lists per list type, plus the positions of the header rows in each list, used for
 * jumping to an index letter.
 */
public class ScheduleCityCache {

    /**
     * Type to the full list with header rows.
     */
    public HashMap<Integer, ArrayList<CityModelForCityList>> cityListsByType = new HashMap<Integer, ArrayList<CityModelForCityList>>();
    /**
     * Type to header name, mapped to its position in the list.
     */
    public HashMap<Integer, HashMap<String, Integer>> cityIndexMaps = new HashMap<Integer, HashMap<String, Integer>>();
    /**
     * Type to header names, in list order.
     */
    public HashMap<Integer, ArrayList<String>> cityNameLists = new HashMap<Integer, ArrayList<String>>();

    public static ScheduleCityCache instance;

    /**
     * "-1" is the key for the hot-city group. It is kept first so that group heads the list, and
     * the letters follow in alphabetical order.
     */
    private String[] indexLetters = {"-1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private ScheduleCityCache() {
    }

    /**
     * Lazy singleton with no synchronization; it assumes callers are on one thread.
     */
    public static ScheduleCityCache getInstance() {
        if (instance == null) {
            instance = new ScheduleCityCache();
        }
        return instance;
    }

    public static CityModelForCityList wrapCityModel(CityModel paramCityModel) {
        CityModelForCityList localCityModelForCityList = new CityModelForCityList();
        localCityModelForCityList.cityModel = paramCityModel;
        localCityModelForCityList.isFromPositionLocation = true;
        return localCityModelForCityList;
    }

    /**
     * cityID -1 marks a header row; buildCityList relies on this to find index positions.
     */
    public static CityModelForCityList createNamedCity(String paramString) {
        CityModelForCityList localCityModelForCityList = new CityModelForCityList();
        localCityModelForCityList.cityModel = new CityModel();
        localCityModelForCityList.cityModel.cityName = paramString;
        localCityModelForCityList.cityModel.cityName_Combine = paramString;
        localCityModelForCityList.cityModel.cityID = -1;
        return localCityModelForCityList;
    }

    /**
     * A current-location row also carries cityID -1, so if it is put into a cached list it is
     * indexed as a header.
     */
    public static CityModelForCityList createCurrentLocationItem(boolean paramBoolean) {
        CityModelForCityList localCityModelForCityList = new CityModelForCityList();
        CityModel localCityModel = new CityModel();
        String str = paramBoolean ? "\u5F53\u524D" : "\u5F53\u524D\u57CE\u5E02";
        localCityModel.cityName = str;
        localCityModel.cityName_Combine = str;
        localCityModel.cityID = -1;
        localCityModelForCityList.cityModel = localCityModel;
        return localCityModelForCityList;
    }

    /**
     * Returns the "val" column of the first matching row, or null when nothing matches or the
     * query fails.
     */
    private String queryHistoryValue(String paramString1, String paramString2, String paramString3) {
        String localObject1 = null;
            HashMap localHashMap = new HashMap();
            localHashMap.put("userId", paramString1);
            localHashMap.put("key", paramString2);
            localHashMap.put("indexorder", paramString3);
            try {
                List localList = DbManage.getAccessor(DbManage.DBType.ctripUserInfo).selectForList("getScheduleHistoryCity", HashMap.class, localHashMap);
                if ((localList != null) && (!localList.isEmpty())) {
                    localObject1 = ((HashMap) localList.get(0)).get("val").toString();
                }
            } catch (SqliteException localSqliteException) {
                localObject1 = null;
                localSqliteException.printStackTrace();
            }
        return localObject1;
    }

    /**
     * Numbers are stored as strings, and jsonToCity parses them back with a default of "0". If
     * countryEnum is null, toString throws a NullPointerException, which is not caught here.
     */
    public static JSONObject cityToJson(CityModelForCityList paramCityModelForCityList) {
        JSONObject localJSONObject = new JSONObject();
        try {
            CityModel localCityModel = paramCityModelForCityList.cityModel;
            localJSONObject.put("cityDataID", localCityModel.cityDataID + "");
            localJSONObject.put("cityID", localCityModel.cityID + "");
            localJSONObject.put("cityName", localCityModel.cityName);
            localJSONObject.put("cityName_Combine", localCityModel.cityName_Combine);
            localJSONObject.put("cityNameEn", localCityModel.cityNameEn);
            localJSONObject.put("countryEnum", localCityModel.countryEnum.toString());
            localJSONObject.put("cityCode", localCityModel.cityCode);
            localJSONObject.put("districtID", localCityModel.districtID + "");
            localJSONObject.put("stationID", localCityModel.stationID + "");
            localJSONObject.put("stationProperty", localCityModel.stationProperty + "");
            localJSONObject.put("airportCode", localCityModel.airportCode);
            localJSONObject.put("airportName", localCityModel.airportName);
            return localJSONObject;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return localJSONObject;
    }

    /**
     * Matching ignores case; an unknown or empty value gives null.
     */
    private static CityModel.CountryEnum parseCountryEnum(String paramString) {
        CityModel.CountryEnum localObject = null;
        if (CityModel.CountryEnum.Domestic.name().equalsIgnoreCase(paramString)) {
            localObject = CityModel.CountryEnum.Domestic;
        } else if (CityModel.CountryEnum.Global.name().equalsIgnoreCase(paramString)) {
            localObject = CityModel.CountryEnum.Global;
        } else if (CityModel.CountryEnum.SpecialRegion.name().equalsIgnoreCase(paramString)) {
            localObject = CityModel.CountryEnum.SpecialRegion;
        }
        return localObject;
    }

    /**
     * cityID -2 marks the locating placeholder, apart from the -1 header rows.
     */
    public static CityModelForCityList createLocatingCity() {
        CityModelForCityList localCityModelForCityList = new CityModelForCityList();
        CityModel localCityModel = new CityModel();
        localCityModel.cityName = "\u5B9A\u4F4D\u4E2D\u2026\u2026";
        localCityModel.cityName_Combine = "\u5B9A\u4F4D\u4E2D\u2026\u2026";
        localCityModel.cityID = -2;
        localCityModelForCityList.cityModel = localCityModel;
        return localCityModelForCityList;
    }

    /**
     * Returns -1 for an unknown type or an out-of-range index; a negative index is not guarded.
     */
    public int getCityIdAt(int paramInt, int arrayListIndex)
    {
        int cityID = -1;
        if ((!this.cityIndexMaps.containsKey(paramInt)) || (this.cityIndexMaps.get(paramInt) == null) || (arrayListIndex >= (cityNameLists.get(paramInt)).size())) return cityID;
        // paramInt is type
        String cityName = (this.cityNameLists.get(paramInt)).get(arrayListIndex);
        cityID = this.cityIndexMaps.get(paramInt).get(cityName);
        return cityID;
    }

    /**
     * Relies on a new CityModelForCityList having a non-null cityModel and hotelAdditionInfoModel.
     */
    public CityModelForCityList jsonToCity(JSONObject paramJSONObject) {
        CityModelForCityList localCityModelForCityList = new CityModelForCityList();
        localCityModelForCityList.cityModel.airportCode = paramJSONObject.optString("airportCode");
        localCityModelForCityList.cityModel.airportName = paramJSONObject.optString("airportName");
        localCityModelForCityList.cityModel.cityCode = paramJSONObject.optString("cityCode");
        localCityModelForCityList.cityModel.cityDataID = StringUtil.toInt(paramJSONObject.optString("cityDataID", "0"));
        localCityModelForCityList.cityModel.cityID = StringUtil.toInt(paramJSONObject.optString("cityID", "0"));
        localCityModelForCityList.cityModel.cityName = paramJSONObject.optString("cityName");
        localCityModelForCityList.cityModel.cityName_Combine = paramJSONObject.optString("cityName_Combine");
        localCityModelForCityList.cityModel.cityNameEn = paramJSONObject.optString("cityNameEn");
        localCityModelForCityList.cityModel.districtID = StringUtil.toInt(paramJSONObject.optString("districtID", "0"));
        localCityModelForCityList.cityModel.stationID = StringUtil.toInt(paramJSONObject.optString("stationID", "0"));
        localCityModelForCityList.cityModel.stationProperty = StringUtil.toInt(paramJSONObject.optString("stationProperty", "0"));
        localCityModelForCityList.cityModel.countryEnum = parseCountryEnum(paramJSONObject.optString("countryEnum"));
        // A stored airport entry becomes an airport keyword search: the display name becomes the
        // airport name, the airport code moves into the keyword value, and both airport fields are
        // then cleared. The inner empty check can never be true here.
        if (!StringUtil.emptyOrNull(localCityModelForCityList.cityModel.airportName)) {
            String airportName = localCityModelForCityList.cityModel.airportName;
            String cityName = localCityModelForCityList.cityModel.cityName;
            localCityModelForCityList.cityModel.cityName = cityName;
            if (StringUtil.emptyOrNull(airportName)) {
                localCityModelForCityList.cityModel.cityName_Combine = cityName;
            } else {
                localCityModelForCityList.cityModel.cityName_Combine = airportName;
                localCityModelForCityList.cityModel.hotelAdditionInfoModel.keywordName = airportName;
                localCityModelForCityList.cityModel.hotelAdditionInfoModel.keywordValue = localCityModelForCityList.cityModel.airportCode;
                localCityModelForCityList.cityModel.hotelAdditionInfoModel.keywordType = 5;
                localCityModelForCityList.cityModel.hotelAdditionInfoModel.hasKeywordInfo = true;
                localCityModelForCityList.cityModel.hotelAdditionInfoModel.searchByNear = true;
                localCityModelForCityList.cityModel.hotelAdditionInfoModel.neverChoosed = true;
            }
            localCityModelForCityList.cityModel.airportName = "";
            localCityModelForCityList.cityModel.airportCode = "";
        }
        return localCityModelForCityList;
    }

    /**
     * Builds the list lazily and caches it on first use. Types other than 4185 cache even an empty
     * result.
     */
    public ArrayList<CityModelForCityList> getCityList(int paramInt) {
        if ((this.cityListsByType.containsKey(paramInt)) && (this.cityListsByType.get(paramInt) != null)) {
            return this.cityListsByType.get(paramInt);
        }
        return buildCityList(paramInt);
    }

    /**
     * Replaces the row for this user, key and type inside one transaction, so readers never see a
     * state with no row. Nothing is saved without a user ID or with an empty list.
     */
    public void saveHistoryCities(List<CityModelForCityList> paramList, int paramInt) {
        String str1 = UserCacheManager.getCurrentUserId();
        if ((!TextUtils.isEmpty(str1)) && (paramList != null) && (!paramList.isEmpty())) {
            JSONObject localJSONObject = new JSONObject();
            try {
                JSONArray localJSONArray = new JSONArray();
                for (int i = 0; i < paramList.size(); i++) {
                    localJSONArray.put(cityToJson(paramList.get(i)));
                }
                localJSONObject.put("schedule_history_city", localJSONArray);
                String str2 = localJSONObject.toString();
                Log.d("DEV_TAG", str2);

                SQLiteDatabase db = DbOpenHelper.getInstance(CtripBaseApplication.getInstance(), new DBProp("ctrip_userinfo.db", 1)).getDatabase();
                db.beginTransaction();
                try {
                    String[] arrayOfString = new String[3];
                    arrayOfString[0] = str1;
                    arrayOfString[1] = "schedule_history_city";
                    arrayOfString[2] = String.valueOf(paramInt);
                    // Delete first, so the insert leaves at most one row per user, key and type.
                    db.delete("schedule_offlinecache", "userId = ? and key = ? and indexorder = ?", arrayOfString);

                    ContentValues localContentValues = new ContentValues();
                    localContentValues.put("userId", str1);
                    localContentValues.put("key", "schedule_history_city");
                    localContentValues.put("val", str2);
                    localContentValues.put("indexorder", Integer.valueOf(paramInt));
                    db.insert("schedule_offlinecache", null, localContentValues);

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }
        }
    }

    /**
     * Types 4128 and 4151 produce header rows followed by their cities, in indexLetters order. Any
     * other type produces an empty list. For example, hot cities [a, b] and A cities [c] give [hot
     * header, a, b, "A", c], with header positions 0 and 3.
     */
    public ArrayList<CityModelForCityList> buildCityList(int paramInt)
    {
        ArrayList<CityModelForCityList> arrayList = new ArrayList<CityModelForCityList>();
        ArrayList<String> nameList = new ArrayList();
        HashMap<String, Integer> indexMap = new HashMap<String, Integer>();

        switch (paramInt) {
            case 4128:
                arrayList.clear();
                // Each index letter is followed by its cities.
                HashMap<String, ArrayList<CityModelForCityList>> localObject2 = HotelDBUtils.getCityGroups();
                int i = this.indexLetters.length;
                for (int k = 0; ; k++) {
                    String letter;
                    if (k >= i) {
                        break;
                    }
                    letter = this.indexLetters[k];
                    ArrayList<CityModelForCityList> cityList = (ArrayList) localObject2.get(letter);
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
                HashMap<String, ArrayList<CityModelForCityList>> localObject1 = HotelDBUtils.getSecondaryDestinationGroups();
                arrayList.clear();
                int j = indexLetters.length;
                for (int k = 0; ; k++) {
                    if (k >= j) {
                        break;
                    }
                    String letter = indexLetters[k];
                    ArrayList<CityModelForCityList> cityList = (ArrayList) localObject1.get(letter);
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

        // The size check is always true, so every type except 4185 is cached.
        if ((arrayList.size() >= 0) && (paramInt != 4185)) {
            this.cityListsByType.put(paramInt, arrayList);
            for (int i = 0; i < arrayList.size(); i++) {
                CityModel cityModel = arrayList.get(i).cityModel;
                if ((cityModel != null) && (cityModel.cityID == -1)) {
                    // Both hot-city header labels contain the same short label, so both are
                    // indexed under that one key.
                    if (cityModel.cityName.contains("\u70ED\u95E8")) {
                        indexMap.put("\u70ED\u95E8", i);
                        nameList.add("\u70ED\u95E8");
                    } else {
                        indexMap.put(cityModel.cityName, i);
                        nameList.add(cityModel.cityName);
                    }
                }
            }
            // The index maps are stored only when header rows exist, so getCityIdAt returns -1 for
            // lists without headers.
            if (!indexMap.isEmpty()) {
                this.cityIndexMaps.put(paramInt, indexMap);
                this.cityNameLists.put(paramInt, nameList);
            }
        }
        return arrayList;
    }

    public ArrayList<String> getCityNames(int paramInt) {
        if ((this.cityNameLists.containsKey(paramInt)) && (this.cityNameLists.get(paramInt) != null)) {
            return this.cityNameLists.get(paramInt);
        }
        return new ArrayList<String>();
    }

    /**
     * The list comes back empty with no user ID or no stored row. Otherwise a "history" header
     * with cityID -1 is put at position 0.
     */
    public ArrayList<CityModelForCityList> loadHistoryCities(int paramInt) {
        ArrayList<CityModelForCityList> arrayList = new ArrayList<CityModelForCityList>();
        String str = UserCacheManager.getCurrentUserId();
        if (!TextUtils.isEmpty(str)) {
            String strJSON = queryHistoryValue(str, "schedule_history_city", String.valueOf(paramInt));
            if (!TextUtils.isEmpty(strJSON)) {
                try {
                    JSONObject cityJSONObject = new JSONObject(strJSON);
                    JSONArray cityJSONArray = cityJSONObject.optJSONArray("schedule_history_city");
                    // If the stored JSON lacks this array, optJSONArray returns null and this loop
                    // throws a NullPointerException.
                    for (int i = 0; i < cityJSONArray.length(); i++) {
                        arrayList.add(jsonToCity(cityJSONArray.optJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Add "History Selection" city to list.
                if (arrayList.size() > 0) {
                    CityModelForCityList localCityModelForCityList = new CityModelForCityList();
                    CityModel localCityModel = new CityModel();
                    localCityModel.cityName = "\u5386\u53F2\u9009\u62E9";
                    localCityModel.cityID = -1;
                    localCityModelForCityList.cityModel = localCityModel;
                    arrayList.add(0, localCityModelForCityList);
                }
            }
        }
        return arrayList;
    }
}
