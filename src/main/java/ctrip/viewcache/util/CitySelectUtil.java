/*
 * Caches city pick lists by a numeric list type so screens can show grouped, lettered city lists
 * with jump-to-section support. updateCityList reads cities from the flight, train, hotel or
 * destination databases and inserts label rows with cityID -1 ahead of each group. It also records
 * where each label sits in indexCacheMap and indexStrCacheMap. getCityList serves cached lists and
 * builds missing ones, while getIndexList and getPosition read the label data for a type.
 * getHistoryCityList reads recent choices separately and does not cache them.
 */
package ctrip.viewcache.util;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.TrainDatabase;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 城市选择数据缓存
 */
public class CitySelectUtil {
    public static CitySelectUtil citySelectUtil = null;
    /**
     * Maps a list type to its full list with label rows, as built by updateCityList.
     */
    public HashMap<Integer, ArrayList<CityModelForCityList>> cacheMap = new HashMap<Integer, ArrayList<CityModelForCityList>>();
    /**
     * Maps a list type to a map from each section label to that label's row position in the cached
     * list.
     */
    public HashMap<Integer, HashMap<String, Integer>> indexCacheMap = new HashMap<Integer, HashMap<String, Integer>>();
    /**
     * Maps a list type to its section labels in list order. It is filled together with
     * indexCacheMap, so both hold entries for the same types.
     */
    public HashMap<Integer, ArrayList<String>> indexStrCacheMap = new HashMap<Integer, ArrayList<String>>();
    /**
     * Group keys in display order. "-1" holds hot cities and comes first, then A to Z; a group
     * absent from the database map is skipped.
     */
    private String[] indexs = new String[]{"-1", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    private CitySelectUtil() {
    }

    /**
     * Creates the single instance on first use; every caller then shares the same caches.
     */
    public static CitySelectUtil getInstance() {
        if (citySelectUtil == null) {
            citySelectUtil = new CitySelectUtil();
        }
        return citySelectUtil;
    }

    /**
     * A cached list is returned as is, so the caller shares it with the cache. Otherwise the list
     * is built and, for every type except 4185, stored for the next call.
     */
    public ArrayList<CityModelForCityList> getCityList(int enumType) {
        if (cacheMap.containsKey(enumType) && cacheMap.get(enumType) != null) {
            return cacheMap.get(enumType);
        } else {
            return updateCityList(enumType);
        }
    }

    /**
     * 获取全部城市列表的查询历史记录
     *
     * @param enumType 查询的城市列表区分类型
     */
    public ArrayList<CityModelForCityList> getHistoryCityList(int enumType) {
        // Several types share one history table: 4114 reads 4113's, 4118 reads 4117's, 4120 reads
        // 4121's, 4133 reads 4132's and 4145 reads 4128's. Unknown types give an empty list. The
        // result is rebuilt on each call and not cached.
        ArrayList<CityModelForCityList> cities = new ArrayList<CityModelForCityList>();
        ArrayList<CityModelForCityList> tempModelList;
        switch (enumType) {
            case 4113:
            case 4114:
                tempModelList = DatabaseAccess.getCityQueryHistory(4113);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4115:
                tempModelList = DatabaseAccess.getCityQueryHistory(4115);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4116:
                tempModelList = DatabaseAccess.getCityQueryHistory(4116);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4117:
            case 4118:
                tempModelList = DatabaseAccess.getCityQueryHistory(4117);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4120:
            case 4121:
                tempModelList = DatabaseAccess.getCityQueryHistory(4121);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4128:
                cities.clear();
                tempModelList = DatabaseAccess.getCityQueryHistory(4128);
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4129:
                tempModelList = DatabaseAccess.getCityQueryHistory(4129);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4132:
            case 4133:
                tempModelList = DatabaseAccess.getCityQueryHistory(4132);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4134:
                tempModelList = DatabaseAccess.getCityQueryHistory(4134);
                cities.clear();
                // This type and 4135 add the history without a size check, which gives the same
                // result as the size check used in the other cases.
                if (tempModelList != null) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4135:
                tempModelList = DatabaseAccess.getCityQueryHistory(4135);
                cities.clear();
                if (tempModelList != null) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4145:
                cities.clear();
                tempModelList = DatabaseAccess.getCityQueryHistory(4128);
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4151:
                tempModelList = DatabaseAccess.getCityQueryHistory(4151);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4184:
                tempModelList = DatabaseAccess.getCityQueryHistory(4184);
                cities.clear();
                if ((tempModelList != null) && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;
            case 4185:
                tempModelList = DatabaseAccess.getCityQueryHistory(4185);
                cities.clear();
                if (null != tempModelList && tempModelList.size() > 0) {
                    cities.addAll(tempModelList);
                }
                break;

            default:
                break;
        }

        // 历史查询有记录，加上历史选择标签
        if (cities.size() > 0) {
            // The header row uses cityID -1, the same marker as section labels. It is only added
            // when history exists, so an empty history returns an empty list with no header.
            CityModelForCityList finalCityModelForCityList = new CityModelForCityList();
            CityModel finalCityModel = new CityModel();
            finalCityModel.cityName = "历史选择";
            finalCityModel.cityID = -1;
            finalCityModelForCityList.cityModel = finalCityModel;
            cities.add(0, finalCityModelForCityList);
        }
        return cities;
    }

    /**
     * Returns the cached label list itself, or a new empty list when updateCityList has not
     * recorded labels for this type.
     */
    public ArrayList<String> getIndexList(int enumType) {
        ArrayList<String> indexList = new ArrayList<String>();
        if (!indexStrCacheMap.containsKey(enumType)
                || indexStrCacheMap.get(enumType) == null) {
            indexList = new ArrayList<String>();
        } else {
            indexList = indexStrCacheMap.get(enumType);
        }
        return indexList;
    }

    /**
     * Maps a section number to a row: sectionValue picks a label from indexStrCacheMap, and
     * indexCacheMap gives that label's row. With labels "热门" and "A" at rows 0 and 5, sectionValue
     * 1 returns 5. An uncached type or a too-large sectionValue returns -1, and a negative one
     * throws.
     */
    public int getPosition(int enumType, int sectionValue) {
        int index = -1;
        if (indexCacheMap.containsKey(enumType)
                && indexCacheMap.get(enumType) != null
                && sectionValue < indexStrCacheMap.get(enumType).size()) {
            // Reading indexStrCacheMap without its own null check relies on both maps being filled
            // together at the end of updateCityList.
            index = indexCacheMap.get(enumType).get(
                    indexStrCacheMap.get(enumType).get(sectionValue)).intValue();
        }
        return index;
    }

    public boolean inGlobalFightCityList(CityModel cityModel) {
        // Builds and caches the 4117 list on first use. A null city never matches.
        ArrayList<CityModelForCityList> cityList = getCityList(4117);
        if (indexOfCity(cityList, cityModel) < 0) {
            return false;
        } else {
            return true;
        }
    }

    public boolean inLocalFightCityList(CityModel cityModel) {
        // Same check, against the 4113 list.
        ArrayList<CityModelForCityList> cityList = getCityList(4113);
        if (indexOfCity(cityList, cityModel) < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Linear scan using CityModel.equals that also visits label rows. It returns the first
     * matching position or -1.
     */
    private static int indexOfCity(ArrayList<CityModelForCityList> cityList, CityModel cityModel) {
        for (int i = 0; i < cityList.size(); i++) {
            if (cityModel != null && cityModel.equals(cityList.get(i).cityModel)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the list for a type from the database and replaces its cache entries. Grouped types
     * walk indexs in order and, for each non-empty group, add a label row followed by that group's
     * cities. The "-1" group's label reads "热门城市", or "热门" for 4116, 4129 and 4151. Types 4134 and
     * 4135 instead add one hot label (only when there are hot cities), then the hot and other
     * cities with no letter labels.
     */
    public ArrayList<CityModelForCityList> updateCityList(int enumType) {
        ArrayList<CityModelForCityList> cites = new ArrayList<CityModelForCityList>();
        ArrayList<String> indexStrList = new ArrayList<String>();
        HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
        HashMap<String, ArrayList<CityModelForCityList>> map = null;
        ArrayList<CityModelForCityList> mapTemp = null;
        CityModelForCityList item = new CityModelForCityList();
        switch (enumType) {
            case 4113:
            case 4114:
                map = FlightDBUtils.getFlightCities();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        // The label goes in before its group, so its row is directly above that
                        // group's first city.
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4115:
                map = FlightDBUtils.getFlightConcernCities();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4116:
                map = FlightDBUtils.getFlightConcernGlobalCities();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4117:
            case 4118:
                map = FlightDBUtils.getIntlCities();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;

            case 4120:
            case 4121:
                // Both train list types read the same grouped stations.
                map = TrainDatabase.getCityGroupsByLetter();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;

            case 4128:
                cites.clear();
                map = HotelDBUtils.getCityGroups();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4129:
                map = HotelDBUtils.getDestinationGroups();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4132:
            case 4133:
                // 4132 and 4133 reuse the domestic flight groups read for 4113 and 4114, but are
                // cached under their own keys.
                map = FlightDBUtils.getFlightCities();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4134:
                ArrayList<CityModelForCityList> hotCities = null;
                ArrayList<CityModelForCityList> otherCities = null;
                hotCities = DestinationDBUtils.getHotCities();
                otherCities = DestinationDBUtils.getOtherCities();
                int hotNums = hotCities.size();
                cites.clear();
                if (hotNums > 0) {
                    CityModel model = new CityModel();
                    model.cityName = "热门城市";
                    model.cityID = -1;
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    cityModelForCityList.cityModel = model;
                    cites.add(cityModelForCityList);
                }
                // Hot cities follow the header directly. Other cities follow with no header of
                // their own, so the index for these types holds only "热门".
                cites.addAll(hotCities);
                cites.addAll(otherCities);
                break;
            case 4135:
                hotCities = DestinationDBUtils.getSecondaryHotCities();
                otherCities = DestinationDBUtils.getSecondaryOtherCities();
                hotNums = hotCities.size();
                cites.clear();
                if (hotNums > 0) {
                    CityModel model = new CityModel();
                    model.cityName = "热门城市";
                    model.cityID = -1;
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();
                    cityModelForCityList.cityModel = model;
                    cites.add(cityModelForCityList);
                }
                cites.addAll(hotCities);
                cites.addAll(otherCities);
                break;
            case 4145:
                cites.clear();
                // Uses the same hotel city groups as 4128, but is cached under its own key.
                map = HotelDBUtils.getCityGroups();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门城市";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            case 4151:
                map = HotelDBUtils.getSecondaryDestinationGroups();
                cites.clear();
                for (String indexStr : indexs) {
                    mapTemp = map.get(indexStr);
                    if (mapTemp != null && !mapTemp.isEmpty()) {
                        if ("-1".equals(indexStr)) {
                            indexStr = "热门";
                        }
                        cites.add(getLabelModel(indexStr));
                        cites.addAll(mapTemp);
                    }
                }
                break;
            default:
                break;

        }
        // cites is never null and its size is never negative, so every type except 4185 is cached.
        // Unknown types therefore cache an empty list.
        if (cites != null && cites.size() >= 0
                && enumType != 4185) {
            cacheMap.put(enumType, cites);

            // 记录每个分组标签所在的位置
            for (int i = 0; i < cites.size(); i++) {
                // Every row with cityID -1 counts as a section. Names containing "热门" are stored
                // as "热门", so both hot-label spellings share one key. For [热门城市, two cities, A,
                // ...], this gives {"热门"=0, "A"=3} and the list ["热门", "A"].
                CityModel citymodel = cites.get(i).cityModel;
                if (citymodel != null && citymodel.cityID == -1) {
                    if (citymodel.cityName.contains("热门")) {
                        indexMap.put("热门", i);
                        indexStrList.add("热门");
                    } else {
                        indexMap.put(citymodel.cityName, i);
                        indexStrList.add(citymodel.cityName);
                    }
                }
            }
            // Index entries are only replaced when labels were found. A list without labels leaves
            // whatever index entries the type had before.
            if (!indexMap.isEmpty()) {
                indexCacheMap.put(enumType, indexMap);
                indexStrCacheMap.put(enumType, indexStrList);
            }
        }
        return cites;
    }

    /**
     * Label rows carry cityID -1, which the indexing loop in updateCityList and the history header
     * use to tell labels from cities. The name goes into both cityName and cityName_Combine.
     */
    public static CityModelForCityList getLabelModel(String name) {
        CityModelForCityList item = new CityModelForCityList();
        CityModel cityModel = new CityModel();
        cityModel.cityName = name;
        cityModel.cityName_Combine = name;
        cityModel.cityID = -1;
        item.cityModel = cityModel;
        return item;
    }
}
