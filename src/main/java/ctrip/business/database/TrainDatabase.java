/*
 * Reads and writes the train database through DbManage's named statements: station and city
 * lookups, picker city lists, dictionary config entries and the station table. Single-result
 * lookups put their argument in a parameter map, call selectForList and keep the first row. They
 * print and swallow any exception and answer null, an empty string or an empty list instead.
 * Writes hand their lists to the package's TransactionBody classes, so each batch runs in one
 * accessor transaction. Dictionary entries carry an operateType that SaveDictConfigTransaction
 * maps to update, delete by type or delete by code. Hash configs and user birthdays are stored as
 * entries under fixed dict types.
 */
package ctrip.business.database;

import ctrip.business.OperationIds;
import ctrip.business.controller.BusinessController;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherTrainStationDataSynchronizeModel;
import ctrip.business.train.model.DictConfigModel;
import ctrip.business.train.model.TrainStationModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TrainDatabase {
    /**
     * Shared, mutable departure city name that the bus branch of getCityListByFilter sends as
     * cityFromName. Callers must set it before asking for a bus list, and it stays set between
     * calls.
     */
    public static String fromCityName = "";

    /**
     * Passes cityCode under the key cityNameEn to getRailwayCityByCityCode. A failed query is
     * treated like no match, so null means either one.
     */
    public static CityModel getCityByCode(String cityCode) {
        Map hashMap = new HashMap();
        hashMap.put("cityNameEn", cityCode);
        ArrayList arrayList = null;
        try {
            arrayList = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getRailwayCityByCityCode", CityModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (arrayList == null || arrayList.size() <= 0) ? null : (CityModel) arrayList.get(0);
    }

    /**
     * Returns the first row of getTrainSingleStation, or null when nothing matches or the query
     * throws. getStationCode, getAirportNameByStation and getCityGroupsByLetter all rely on it.
     */
    public static CityModel getTrainStation(String stationName) {
        Map hashMap = new HashMap();
        hashMap.put("stationName", stationName);
        ArrayList arrayList = null;
        try {
            arrayList = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getTrainSingleStation", CityModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (arrayList == null || arrayList.size() <= 0) ? null : (CityModel) arrayList.get(0);
    }

    /**
     * The telegraph code of a station, or an empty string when the station is unknown.
     */
    public static String getStationCode(String stationName) {
        CityModel trainStation = getTrainStation(stationName);
        return trainStation == null ? "" : trainStation.cityCode;
    }

    /**
     * Uses the same first-row pattern, keyed by stationID; a null return does not tell a missing
     * station apart from a failed query.
     */
    public static CityModel getCityByStationId(String stationId) {
        Map hashMap = new HashMap();
        hashMap.put("stationID", stationId);
        ArrayList arrayList = null;
        try {
            arrayList = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getRailwayCityByID", CityModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (arrayList == null || arrayList.size() <= 0) ? null : (CityModel) arrayList.get(0);
    }

    /**
     * The value is passed under the key cityName to getRailwayStationByName; the result is the
     * first row or null.
     */
    public static CityModel findStationByName(String stationName) {
        Map hashMap = new HashMap();
        hashMap.put("cityName", stationName);
        ArrayList arrayList = null;
        try {
            arrayList = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getRailwayStationByName", CityModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (arrayList == null || arrayList.size() <= 0) ? null : (CityModel) arrayList.get(0);
    }

    /**
     * Never returns null: an unknown station and a station with an empty airport name both give an
     * empty string.
     */
    public static String getAirportNameByStation(String stationName) {
        CityModel trainStation = getTrainStation(stationName);
        if (trainStation == null || StringUtil.isEmpty(trainStation.airportName)) {
            return "";
        }
        return trainStation.airportName;
    }

    /**
     * Falls back to the station name itself when no city row is found, the query fails or the
     * row's cityName is empty. For example, an unknown station X yields X, not an empty string.
     */
    public static String getCityNameByStation(String stationName) {
        Map hashMap = new HashMap();
        hashMap.put("stationName", stationName);
        ArrayList arrayList = null;
        try {
            arrayList = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getRailwayCityByStationName", CityModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CityModel cityModel = (arrayList == null || arrayList.size() <= 0) ? null : (CityModel) arrayList.get(0);
        return (cityModel == null || StringUtil.isEmpty(cityModel.cityName)) ? stationName : cityModel.cityName;
    }

    /**
     * The stations of a city. Unlike the other lookups it returns null on failure instead of an
     * empty list. A null cityModel throws before the try.
     */
    public static ArrayList<CityModel> getAvailableStationsByCity(CityModel cityModel) {
        Map hashMap = new HashMap();
        hashMap.put("cityID", cityModel.cityID);
        try {
            return DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getAvaliableStationListByCityId", CityModel.class, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The source of the list depends on i: 4120 or 4121 reads getResultCitiesV2, 4184 reads the
     * bus departure query and 4185 the bus arrival query. Any other i returns an empty list
     * without a query. The method never returns null. An exception in the middle of a loop returns
     * the rows converted so far, without reordering.
     */
    public static ArrayList<CityModelForCityList> getCityListByFilter(String filter, int i) {
        ArrayList<CityModelForCityList> arrayList = new ArrayList();
        try {
            Map hashMap = new HashMap();
            // The filter is sent with a trailing %, so for a query that matches with LIKE, a
            // filter of be becomes the prefix pattern be%.
            hashMap.put("filterStr", filter + "%");
            if (i == 4120 || i == 4121) {
                // train city list, hot cities moved to the front
                ArrayList rows = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getResultCitiesV2", HashMap.class, hashMap);
                if (rows != null && rows.size() > 0) {
                    int size = rows.size();
                    for (int index = 0; index < size; index++) {
                        Map row = (Map) rows.get(index);
                        CityModelForCityList cityModelForCityList = new CityModelForCityList();
                        // Rows come back as string maps, so numeric columns go through
                        // StringUtil.toInt, and cityName fills both cityName and cityName_Combine.
                        cityModelForCityList.cityModel.cityID = StringUtil.toInt((String) row.get("cityID"));
                        cityModelForCityList.cityModel.cityName = (String) row.get("cityName");
                        cityModelForCityList.cityModel.cityName_Combine = (String) row.get("cityName");
                        cityModelForCityList.cityModel.cityNameEn = (String) row.get("cityNameEn");
                        cityModelForCityList.cityModel.airportName = (String) row.get("airportName");
                        cityModelForCityList.cityModel.airportNameEn = (String) row.get("airportNameEn");
                        cityModelForCityList.cityModel.stationID = StringUtil.toInt((String) row.get("stationID"));
                        cityModelForCityList.cityModel.stationProperty = StringUtil.toInt((String) row.get("stationProperty"));
                        arrayList.add(cityModelForCityList);
                    }
                    // Only this branch reorders hot cities; bus lists keep the order the query
                    // returns.
                    arrayList = prioritizeCities(arrayList, getHotCityConfig());
                }
            } else if (i == 4184 || i == 4185) {
                // bus departure / arrival city list
                String queryName = i == 4184 ? "getBusDepartCityListByFilter" : "getBusArriveCityListByFilter";
                // Both bus queries receive the shared fromCityName along with the filter.
                hashMap.put("cityFromName", fromCityName);
                ArrayList rows = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList(queryName, HashMap.class, hashMap);
                if (rows != null && rows.size() > 0) {
                    int rowCount = rows.size();
                    for (int index = 0; index < rowCount; index++) {
                        Map row = (Map) rows.get(index);
                        CityModelForCityList cityModelForCityList = new CityModelForCityList();
                        // Bus rows use other columns: cityToName becomes the name, pinyin the
                        // English name, and citySort goes into stationProperty. The ID and airport
                        // fields keep their defaults.
                        cityModelForCityList.cityModel.cityName = (String) row.get("cityToName");
                        cityModelForCityList.cityModel.cityName_Combine = (String) row.get("cityToName");
                        cityModelForCityList.cityModel.cityNameEn = (String) row.get("pinyin");
                        cityModelForCityList.cityModel.stationProperty = StringUtil.toInt((String) row.get("citySort"));
                        arrayList.add(cityModelForCityList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Runs UpgradeTrainDbTransaction in one accessor transaction. A failure is printed and logged
     * but not rethrown, so callers cannot tell whether the schema was upgraded.
     */
    public static void upgradeDatabase() {
        try {
            TransactionBody upgradeTrainDbTransaction = new UpgradeTrainDbTransaction();
            DbManage.getAccessor(DBType.ctripTrainInfo).transaction(upgradeTrainDbTransaction);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("upgradeTrainDB:----> " + e.getMessage());
        }
    }

    /** Groups stations by first letter; key "-1" holds the hot cities. */
    public static HashMap<String, ArrayList<CityModelForCityList>> getCityGroupsByLetter() {
        // Collects the groups while the method builds them. They are copied into result only in
        // the final loop, so an exception before that returns an empty map.
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        ArrayList letterGroup = new ArrayList();
        HashMap<String, ArrayList<CityModelForCityList>> result = new HashMap();
        try {
            String hotCities = getHotCityConfig();
            if (!StringUtil.isEmpty(hotCities)) {
                // Each configured hot city name costs its own getTrainSingleStation query. Names
                // with no matching station are dropped, and the rest keep the configured order
                // under key -1. That key is added only when at least one name matched.
                String[] names = hotCities.split(",");
                for (String name : names) {
                    CityModel trainStation = getTrainStation(name);
                    if (trainStation != null) {
                        CityModelForCityList cityModelForCityList = new CityModelForCityList();
                        cityModelForCityList.cityModel = trainStation;
                        arrayList.add(cityModelForCityList);
                    }
                }
                if (arrayList != null && arrayList.size() > 0) {
                    hashMap.put("-1", arrayList);
                }
            }
            ArrayList stationList = DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getTrainStationList", HashMap.class, null);
            String currentLetter = "";
            if (stationList != null && stationList.size() > 0) {
                // Grouping assumes the rows arrive ordered by firstLetter, because a new list
                // starts whenever the letter changes. Rows A, A, B give group A with two items and
                // group B with one. A letter that shows up again after another letter replaces its
                // earlier group in the map. A null firstLetter throws and ends the whole method.
                for (HashMap row : (ArrayList<HashMap>) stationList) {
                    String upperLetter = ((String) row.get("firstLetter")).toUpperCase();
                    CityModelForCityList stationItem = new CityModelForCityList();
                    stationItem.cityModel.cityID = StringUtil.toInt((String) row.get("cityID"));
                    stationItem.cityModel.cityName = (String) row.get("cityName");
                    stationItem.cityModel.cityName_Combine = (String) row.get("cityName");
                    stationItem.cityModel.cityNameEn = (String) row.get("cityNameEn");
                    stationItem.cityModel.airportName = (String) row.get("airportName");
                    stationItem.cityModel.airportNameEn = (String) row.get("airportNameEn");
                    stationItem.cityModel.stationID = StringUtil.toInt((String) row.get("stationID"));
                    stationItem.cityModel.stationProperty = StringUtil.toInt((String) row.get("stationProperty"));
                    if (!StringUtil.isEmpty(currentLetter)) {
                        if (currentLetter.equalsIgnoreCase(upperLetter)) {
                            letterGroup.add(stationItem);
                        } else {
                            letterGroup = new ArrayList();
                            letterGroup.add(stationItem);
                            hashMap.put(upperLetter, letterGroup);
                            currentLetter = upperLetter;
                        }
                    } else {
                        letterGroup = new ArrayList();
                        letterGroup.add(stationItem);
                        hashMap.put(upperLetter, letterGroup);
                        currentLetter = upperLetter;
                    }
                }
            }
            // Each letter group gets the hot cities moved to its front, while the -1 group is
            // copied as it is. A hot city therefore appears both under -1 and at the head of its
            // letter group.
            for (String key : (Set<String>) hashMap.keySet()) {
                ArrayList group = (ArrayList) hashMap.get(key);
                if (!key.equals("-1")) {
                    group = prioritizeCities(group, hotCities);
                }
                result.put(key, group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty list returns without opening a transaction. A null list throws, because the size
     * check sits outside the try. Otherwise the whole batch runs as one SaveDictConfigTransaction,
     * and any failure is printed and swallowed.
     */
    public static void applyDictConfigs(ArrayList<DictConfigModel> arrayList) {
        if (arrayList.size() != 0) {
            TransactionBody saveDictConfigTransaction = new SaveDictConfigTransaction(arrayList);
            try {
                DbManage.getAccessor(DBType.ctripTrainInfo).transaction(saveDictConfigTransaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ArrayList<DictConfigModel> getAllDictConfigs() {
        ArrayList<DictConfigModel> arrayList = new ArrayList();
        try {
            fillDictConfigs(arrayList, DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getDictConfigByHash", HashMap.class, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Turns string-valued rows into models, parsing only dictID as a number; a null or empty row
     * list adds nothing. operateType keeps the model's default.
     */
    private static void fillDictConfigs(ArrayList<DictConfigModel> arrayList, ArrayList<HashMap> rows) {
        if (rows != null && rows.size() > 0) {
            for (HashMap hashMap : rows) {
                DictConfigModel dictConfigModel = new DictConfigModel();
                dictConfigModel.setDictID(StringUtil.toInt((String) hashMap.get("dictID")));
                dictConfigModel.setDictType((String) hashMap.get("dictType"));
                dictConfigModel.setDictCode((String) hashMap.get("dictCode"));
                dictConfigModel.setDictValue((String) hashMap.get("dictValue"));
                dictConfigModel.setDictDesc((String) hashMap.get("dictDesc"));
                dictConfigModel.setDictSeq((String) hashMap.get("dictSeq"));
                arrayList.add(dictConfigModel);
            }
        }
    }

    /**
     * Wraps one entry in a list so it takes the same transaction path; the entry's own operateType
     * decides whether it is updated or deleted.
     */
    public static void saveDictConfig(DictConfigModel dictConfigModel) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(dictConfigModel);
        applyDictConfigs(arrayList);
    }

    /**
     * The delete-by-type marker goes first, so the old entries of dictType are removed before the
     * new ones are applied, all in the same transaction. Each new entry is applied according to
     * its own operateType, and one whose value is not 1, 2 or 3 is skipped. The result is false in
     * every case.
     */
    public static boolean replaceDictConfigs(String dictType, ArrayList<DictConfigModel> arrayList) {
        ArrayList configs = new ArrayList();
        DictConfigModel dictConfigModel = new DictConfigModel();
        dictConfigModel.setDictType(dictType);
        dictConfigModel.operateType = 2;
        configs.add(dictConfigModel);
        configs.addAll(arrayList);
        applyDictConfigs(configs);
        return false;
    }

    /**
     * An empty type or code returns an empty string without a query. Otherwise the result is the
     * value of the first matching entry, or an empty string when there is none, so it is never
     * null.
     */
    public static String getDictValue(String dictType, String dictCode) {
        if (StringUtil.isEmpty(dictType) || StringUtil.isEmpty(dictCode)) {
            return "";
        }
        DictConfigModel dictConfig = getDictConfig(dictType, dictCode);
        return !StringUtil.isEmpty(dictConfig.getDictValue()) ? dictConfig.getDictValue() : "";
    }

    /**
     * Returns a fresh empty model instead of null when nothing matches, which lets getDictValue
     * and getHotCityConfig read its value directly. When several rows match, the first one is
     * used.
     */
    public static DictConfigModel getDictConfig(String dictType, String dictCode) {
        ArrayList dictConfigList = getDictConfigList(dictType, dictCode);
        if (dictConfigList == null || dictConfigList.size() <= 0) {
            return new DictConfigModel();
        }
        return (DictConfigModel) dictConfigList.get(0);
    }

    /**
     * Queries getDictConfigItem by type and code; on failure it prints the error and returns
     * whatever rows were converted before it.
     */
    public static ArrayList<DictConfigModel> getDictConfigList(String dictType, String dictCode) {
        ArrayList<DictConfigModel> arrayList = new ArrayList();
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("dictType", dictType);
            hashMap.put("dictCode", dictCode);
            fillDictConfigs(arrayList, DbManage.getAccessor(DBType.ctripTrainInfo).selectForList("getDictConfigItem", HashMap.class, hashMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * z chooses insert over replace for the whole batch. An empty list opens no transaction and a
     * null list throws, while transaction failures are printed and swallowed.
     */
    public static void saveTrainStations(ArrayList<TrainStationModel> arrayList, boolean z) {
        if (arrayList.size() != 0) {
            TransactionBody saveTrainStationTransaction = new SaveTrainStationTransaction(arrayList, z);
            try {
                DbManage.getAccessor(DBType.ctripTrainInfo).transaction(saveTrainStationTransaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveTrainStations(ArrayList<TrainStationModel> arrayList) {
        saveTrainStations(arrayList, false);
    }

    /**
     * Runs the delete in its own transaction; a failure is only printed.
     */
    public static void clearTrainStations() {
        TransactionBody deleteTrainStationTransaction = new DeleteTrainStationTransaction();
        try {
            DbManage.getAccessor(DBType.ctripTrainInfo).transaction(deleteTrainStationTransaction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void discardOtherTrainStations(ArrayList<OtherTrainStationDataSynchronizeModel> arrayList) {
    }

    /**
     * Hands the stations of the station sync (LoadSender.sendGetTrainStationData) on to the station
     * table, each replacing the row of its station id.
     */
    public static void saveTrainStationSync(ArrayList<OtherTrainStationDataSynchronizeModel> arrayList) {
        // Only five fields are copied: stationNameEN becomes pinYin, firstLetter becomes
        // pinYinHead and cityId becomes ctripCityID. Other station fields keep their defaults, and
        // an empty sync list writes nothing.
        ArrayList<TrainStationModel> stations = new ArrayList<TrainStationModel>();
        for (OtherTrainStationDataSynchronizeModel synced : arrayList) {
            TrainStationModel station = new TrainStationModel();
            station.stationID = synced.stationId;
            station.stationName = synced.stationName;
            station.pinYin = synced.stationNameEN;
            station.pinYinHead = synced.firstLetter;
            station.ctripCityID = synced.cityId;
            stations.add(station);
        }
        saveTrainStations(stations);
    }

    /**
     * The dict entry with type ctrip.config.train and code hotcity takes precedence. When it is
     * missing or empty, the app resource string is used instead. Either way the result is a
     * comma-separated list of city names.
     */
    private static String getHotCityConfig() {
        String hotCities = getDictConfig("ctrip.config.train", "hotcity").getDictValue();
        if (StringUtil.isEmpty(hotCities)) {
            hotCities = BusinessController.getApplication().getResources().getString(OperationIds.train6_config_hotcity);
        }
        return hotCities;
    }

    /** Moves the cities named in the comma-separated list to the front. */
    private static ArrayList<CityModelForCityList> prioritizeCities(ArrayList<CityModelForCityList> arrayList, String hotCities) {
        // Matching is by substring against the list with a comma appended. With hotCities
        // Beijing,Shanghai the text becomes Beijing,Shanghai, and the list [Tianjin, Shanghai,
        // Beijing] becomes [Shanghai, Beijing, Tianjin]. Hot items keep their order from the input
        // list, not the configured order. A name that is the tail of a listed name, such as hai,
        // also matches.
        ArrayList hotItems = new ArrayList();
        ArrayList result = new ArrayList();
        String hotCityText = hotCities + ",";
        for (CityModelForCityList cityModelForCityList : arrayList) {
            if (hotCityText.contains(cityModelForCityList.cityModel.cityName + ",")) {
                hotItems.add(cityModelForCityList);
            } else {
                result.add(cityModelForCityList);
            }
        }
        if (hotItems.size() > 0) {
            result.addAll(0, hotItems);
        }
        return result;
    }

    /**
     * Stored as a dict entry of type config.hash.map with the key as its code and operateType 1,
     * so it goes through updateDictConfig. The unique index on type and code allows at most one
     * row per key.
     */
    public static void saveHashConfig(String key, String value) {
        DictConfigModel dictConfigModel = new DictConfigModel();
        dictConfigModel.setDictCode(key);
        dictConfigModel.setDictType("config.hash.map");
        dictConfigModel.setDictValue(value);
        dictConfigModel.operateType = 1;
        saveDictConfig(dictConfigModel);
    }

    /**
     * Returns an empty string for an empty key or for a key that is not stored.
     */
    public static String getHashConfig(String key) {
        return getDictValue("config.hash.map", key);
    }

    /**
     * operateType 3 removes the entry through deleteDictConfigByDictCode, and the value field
     * stays unset.
     */
    public static void deleteHashConfig(String key) {
        DictConfigModel dictConfigModel = new DictConfigModel();
        dictConfigModel.setDictCode(key);
        dictConfigModel.setDictType("config.hash.map");
        dictConfigModel.operateType = 3;
        saveDictConfig(dictConfigModel);
    }

    /**
     * The value comes first and the key second, the reverse of saveHashConfig; the entry is
     * written with operateType 1.
     */
    public static void saveUserBirthday(String birthday, String key) {
        DictConfigModel dictConfigModel = new DictConfigModel();
        dictConfigModel.setDictCode(key);
        dictConfigModel.setDictType("local.12306.userbirthday");
        dictConfigModel.setDictValue(birthday);
        dictConfigModel.operateType = 1;
        saveDictConfig(dictConfigModel);
    }

    /**
     * An empty key returns an empty string here, before getDictValue would do the same.
     */
    public static String getUserBirthday(String key) {
        if (StringUtil.isEmpty(key)) {
            return "";
        }
        return getDictValue("local.12306.userbirthday", key);
    }
}
