/*
 * Holds the option lists behind a hotel filter screen and returns the list that belongs to a given
 * tab. The constructor fills the price, star, facility, payment, distance, score and top-level tab
 * lists from fixed rows chosen by hotel type. The city-dependent lists (brands, features,
 * landmarks, areas, metro) start empty, and the only one this class fills itself is the metro
 * station cache. The reset methods swap those lists for fresh instances when the city changes.
 * getNextTabList turns brand tabs or metro lines into child tabs, and getKeywordDataList routes
 * any tab to a list by its type code or root type. Most lookups return the field lists themselves,
 * so a caller's changes land in this model.
 */
package ctrip.model;

import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.model.HotelBrandInformationModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 筛选中数据Model
 */
public class HotelSeniorFilterDataModel implements Cloneable {

    /**
     * Each of these city models starts as its own empty instance, so none of them is null until
     * other code assigns a different value.
     */
    public CityModel lastBrandCityModel = new CityModel();
    public CityModel lastLocationCityModel = new CityModel();
    //地标
    public CityModel lastLandmarkCityModel = new CityModel();
    public CityModel lastSelectedCityModel = new CityModel();
    public CityModel lastOtherCityModel = new CityModel();
    public CityModel lastFeatureCityModel = new CityModel();
    public String lastCheckInDateAct = "";
    public String lastCheckOutDateAct = "";
    //mark
    public String lastCheckInDateMark = "";
    public String lastCheckOutDateMark = "";
    //基础模块
    public ArrayList<FilterSimpleDataModel> standardPriceList = new ArrayList<>();
    /**
     * Filled by initStarList, initWiseStarList or initDiamondList depending on hotel type. As with
     * the price rows, none of these rows sets a dataType, unlike the facility, distance, score and
     * payment rows.
     */
    public ArrayList<FilterSimpleDataModel> standardStarList = new ArrayList<>();
    /**
     * Built the same way for every hotel type and returned by getKeywordDataList for tab type
     * "-16".
     */
    public ArrayList<FilterSimpleDataModel> standardDistanceList = new ArrayList<>();
    /**
     * These area lists start empty and are filled outside this class. getKeywordDataList returns
     * them for tab types "4", "3", "8" and "6", and resetLocationDataWithCity replaces them
     * together with the metro cache.
     */
    public ArrayList<FilterSimpleDataModel> standardCantonList = new ArrayList<>();
    public ArrayList<FilterSimpleDataModel> standardCommercialList = new ArrayList<>();
    public ArrayList<FilterSimpleDataModel> standardAirPortStationList = new ArrayList<>();
    /**
     * Each line row here becomes a metro child tab in getNextTabList: its dataID becomes the tab
     * ID and its dataValue becomes the tab type.
     */
    public ArrayList<FilterSimpleDataModel> standardMetroLineList = new ArrayList<>();
    /**
     * Station cache keyed only by metro line ID, with no city in the key, filled lazily by
     * getMetroStationWithTab and getMetroStationList. Because the key has no city, it has to be
     * replaced whenever the location data is reset for a new city.
     */
    public HashMap<String, ArrayList<FilterSimpleDataModel>> metroStationMap = new HashMap<>();
    //品牌模块
    public ArrayList<HotelBrandTabModel> standardBrandTabsList = new ArrayList<>();
    /**
     * Keyed by brand tab type. getNextTabList copies each standardBrandTabsList entry's tabType
     * into a child tab, and that value becomes the key here. The top-level brand tab, which has no
     * root type, reads the entry under "5".
     */
    public HashMap<String, ArrayList<FilterSimpleDataModel>> allBrandsMap = new HashMap<>();
    public ArrayList<HotelBrandInformationModel> SGTBrandList = new ArrayList<>();
    //筛选点
    public ArrayList<FilterSimpleDataModel> selectedActList = new ArrayList<>();
    /**
     * Returned for tab type "-15" and replaced, together with otherHotLandmarkMap, by
     * resetLandmarkWithCity.
     */
    public ArrayList<FilterSimpleDataModel> otherHotLandmarkTabsList = new ArrayList<>();
    /**
     * Read only through getLocationOrLandmarkList, which returns the stored list by reference.
     */
    public HashMap<String, ArrayList<FilterSimpleDataModel>> otherHotLandmarkMap = new HashMap<>();
    public ArrayList<KeywordTabViewModel> locationAndLandmarkTabsList = new ArrayList<>();
    public ArrayList<KeywordTabViewModel> keyWordTabList = new ArrayList<>();
    //特色
    public ArrayList<FilterSimpleDataModel> featureList = new ArrayList<>();
    //设施服务
    public ArrayList<FilterSimpleDataModel> standardAdminReqList = new ArrayList<>();
    //付款方式
    public ArrayList<FilterSimpleDataModel> standardPayTypeList = new ArrayList<>();
    //评分
    public ArrayList<FilterSimpleDataModel> scoreFilterList = new ArrayList<>();
    //筛选栏类别
    public ArrayList<KeywordTabViewModel> filterTabList = new ArrayList<>();
    //所属
    public ArrayList<FilterSimpleDataModel> underJurisdictionList = new ArrayList<>();

    /**
     * Picks the price, star and facility rows by hotel type. OVERSEAS_HOTEL gets its own price
     * bands, diamond grades and facility set. WISE_HOTEL gets its own price and star lists plus
     * the domestic facility set. Every other type gets the standard price list and the star list
     * that includes the 快捷连锁 row. Payment rows are added in all three branches, and the distance,
     * score and tab rows follow for every type.
     */
    public HotelSeniorFilterDataModel(ScreeningCacheBean.HotelDataTypeEnum typeEnum) {

        if (typeEnum == ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL) {
            initOverseasPriceList();
            initDiamondList();
            initOverseasAdminReq();
            initPayType();

        } else if (typeEnum == ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL) {

            initWisePriceList();
            initWiseStarList();
            initAdminReq();
            initPayType();
        } else {
            // A null typeEnum also lands here, since neither == test matches it. initFilterTab
            // then adds no tabs for it.
            initPriceList();
            initStarList(typeEnum);
            initAdminReq();
            initPayType();
        }

        // Each init method only appends to its list, so running any of them a second time would
        // duplicate every row.
        initDistanceList();
        initScoreList();
        initFilterTab(typeEnum);
    }

    /**
     * Turns a tab into a selectable row. The tab ID fills both dataID and dataValue, the tab's
     * currentTabType ends up as dataType, and the compare key is built as "type|id". For example,
     * a tab of type "3" with ID "12" gives the key "3|12". A null tab yields a row with only
     * FilterSimpleDataModel's default field values.
     */
    public static FilterSimpleDataModel getFilterModelFromTabModel(KeywordTabViewModel keywordTabViewModel) {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        if (keywordTabViewModel != null) {
            filterSimpleDataModel.dataID = keywordTabViewModel.currentTabId;
            filterSimpleDataModel.dataValue = keywordTabViewModel.currentTabId;
            if ("6".equals(keywordTabViewModel.rootTabType)) {
                filterSimpleDataModel.dataType = "6";
            }
            filterSimpleDataModel.dataType = keywordTabViewModel.currentTabType;
            filterSimpleDataModel.dataName = keywordTabViewModel.currentTabName;
            filterSimpleDataModel.cityId = keywordTabViewModel.cityId;
            filterSimpleDataModel.setCompareToSelect(filterSimpleDataModel.dataType + "|" + filterSimpleDataModel.dataID);
        }
        return filterSimpleDataModel;
    }

    /**
     * Returns the stations of the metro line that a child tab stands for, looked up by
     * currentTabId, which getNextTabList copies from the line's dataID. The first request for a
     * line ID queries HotelDBUtils and stores the result. Later requests are served from
     * metroStationMap until resetLocationDataWithCity replaces the map.
     */
    private ArrayList<FilterSimpleDataModel> getMetroStationWithTab(KeywordTabViewModel keywordTabViewModel) {
        ArrayList<FilterSimpleDataModel> metroStationList = new ArrayList<>();
        String dataID = "";
        String dataName = "";
        int cityId = 0;
        // The null and empty-ID checks only guard the three copies. A missing tab or ID still
        // reaches the lookup below, using key "" and city 0.
        if (keywordTabViewModel != null && !StringUtil.emptyOrNull(keywordTabViewModel.currentTabId)) {
            dataID = keywordTabViewModel.currentTabId;
            dataName = keywordTabViewModel.currentTabName;
            cityId = keywordTabViewModel.cityId;
        }

        // Tested with containsKey rather than a null check, so even a null result from the
        // database is stored and not queried again for that ID.
        if (!metroStationMap.containsKey(dataID)) {
            metroStationList = HotelDBUtils.getMetroStationList(cityId, dataID, dataName);
            metroStationMap.put(dataID, metroStationList);
        }

        // The cached entry goes through ListUtil.cloneViewModelList before it is returned. Every
        // other branch of getKeywordDataList hands out a field list directly.
        return ListUtil.cloneViewModelList(metroStationMap.get(dataID));
    }

    /**
     * Builds the facility rows for non-overseas hotels. The list opens with a "不限" row (ID "-1",
     * no dataValue), followed by twelve options with IDs "1" to "12" in list order. Each row's
     * dataValue is a code separate from its ID; for example, ID "5" carries "2097152". Code
     * matching rows must keep the two apart. Every row carries type "-18", the code that
     * initFilterTab and getKeywordDataList use for this tab.
     */
    private void initAdminReq() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "免费Wi-Fi上网";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "1";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "免费有线宽带";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "16";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "含早餐";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "8";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "三人/家庭房";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "32";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "大床";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "2097152";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "双床";
        filterSimpleDataModel.dataID = "6";
        filterSimpleDataModel.dataValue = "4194304";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "停车场";
        filterSimpleDataModel.dataID = "7";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "游泳池";
        filterSimpleDataModel.dataID = "8";
        filterSimpleDataModel.dataValue = "64";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "接送服务";
        filterSimpleDataModel.dataID = "9";
        filterSimpleDataModel.dataValue = "128";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "健身房";
        filterSimpleDataModel.dataID = "10";
        filterSimpleDataModel.dataValue = "256";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "穿梭机场班车";
        filterSimpleDataModel.dataID = "11";
        filterSimpleDataModel.dataValue = "512";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "新开业/新装修";
        filterSimpleDataModel.dataID = "12";
        filterSimpleDataModel.dataValue = "1048576";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

    }

    /**
     * Overseas counterpart of the star list, used instead of initStarList for OVERSEAS_HOTEL. It
     * holds "不限" plus four grades, from 二钻 to 五钻, and in each grade the ID equals the dataValue,
     * for example "3"/"3". It has no 快捷连锁 row.
     */
    private void initDiamondList() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "二钻及以下/经济";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "三钻/舒适";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "3";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "四钻/高档";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "4";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "五钻/豪华";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "5";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);
    }

    /**
     * Radius rows shared by every hotel type, all of type "-16". Each dataValue equals the label's
     * radius in kilometres, so "500米内" carries "0.5" and "4公里内" carries "4". Unlike the other
     * lists, the "不限" row comes last here. Code that takes index 0 as the no-limit row would get
     * 500米内 instead.
     */
    private void initDistanceList() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "500米内";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "0.5";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "1公里内";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "1";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "2公里内";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "4公里内";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "4";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "8公里内";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "8";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "10公里内";
        filterSimpleDataModel.dataID = "6";
        filterSimpleDataModel.dataValue = "10";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        // The no-limit row still carries a radius, 50, which is larger than any other row's value.
        // Its ID stays "-1", like the other "不限" rows.
        filterSimpleDataModel.dataValue = "50";
        filterSimpleDataModel.dataType = "-16";
        filterSimpleDataModel.setCompareField();
        standardDistanceList.add(filterSimpleDataModel);
    }

    /**
     * Adds the top-level tabs for the hotel type, and each tab's currentTabType is the code that
     * getKeywordDataList routes on. INLAND_HOTEL gets six tabs: 特色 "-20", 品牌 "2", 距离 "-16", 设施服务
     * "-18", 评分 "-17" and 支付方式 "-19". OVERSEAS_HOTEL gets the same tabs without 特色, WISE_HOTEL
     * gets only 距离 and 评分, and any other type gets none. Only the inland 品牌 tab sets hasNextTab to
     * true.
     */
    private void initFilterTab(ScreeningCacheBean.HotelDataTypeEnum typeEnum) {
        if (typeEnum == ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL) {
            KeywordTabViewModel keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-20";
            keywordTabViewModel.currentTabName = "特色";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "2";
            keywordTabViewModel.currentTabName = "品牌";
            keywordTabViewModel.hasNextTab = true;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-16";
            keywordTabViewModel.currentTabName = "距离";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-18";
            keywordTabViewModel.currentTabName = "设施服务";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-17";
            keywordTabViewModel.currentTabName = "评分";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-19";
            keywordTabViewModel.currentTabName = "支付方式";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);
        } else if (typeEnum == ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL) {
            KeywordTabViewModel keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "2";
            keywordTabViewModel.currentTabName = "品牌";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-16";
            keywordTabViewModel.currentTabName = "距离";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-18";
            keywordTabViewModel.currentTabName = "设施服务";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-17";
            keywordTabViewModel.currentTabName = "评分";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-19";
            keywordTabViewModel.currentTabName = "支付方式";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);
        } else if (typeEnum == ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL) {

            KeywordTabViewModel keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-16";
            keywordTabViewModel.currentTabName = "距离";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);

            keywordTabViewModel = new KeywordTabViewModel();
            keywordTabViewModel.currentTabType = "-17";
            keywordTabViewModel.currentTabName = "评分";
            keywordTabViewModel.hasNextTab = false;
            filterTabList.add(keywordTabViewModel);
        }

    }

    /**
     * Overseas facility rows, of type "-18" like the domestic set. There are nine options after
     * "不限", adding 餐厅, 商务中心 and SPA and dropping the bed, family room, pool, pickup and
     * new-opening rows. Shared options keep the same dataValue as the domestic set but may sit at
     * a different ID. For example, 健身房 is ID "7" here and "10" in initAdminReq, so a stored ID
     * only makes sense against the list it came from.
     */
    private void initOverseasAdminReq() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "免费Wi-Fi上网";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "1";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "免费有线宽带";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "16";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "免费早餐";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "8388608";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "穿梭机场班车";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "512";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "餐厅";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "2048";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "商务中心";
        filterSimpleDataModel.dataID = "6";
        filterSimpleDataModel.dataValue = "16777216";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "健身房";
        filterSimpleDataModel.dataID = "7";
        filterSimpleDataModel.dataValue = "256";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "SPA";
        filterSimpleDataModel.dataID = "8";
        filterSimpleDataModel.dataValue = "1024";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "停车场";
        filterSimpleDataModel.dataID = "9";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataType = "-18";
        filterSimpleDataModel.setCompareField();
        standardAdminReqList.add(filterSimpleDataModel);

    }

    /**
     * Overseas price bands, where dataValue is "low|high" with an empty side for an open end. So
     * "￥400以下" is "|400" and "￥1800以上" is "1800|". The band IDs here start at "1", while both
     * domestic price lists start their bands at "2".
     */
    private void initOverseasPriceList() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥400以下";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "|400";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥401-￥700";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "401|700";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥701-￥1000";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "701|1000";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥1001-￥1300";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "1001|1300";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥1301-￥1800";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "1301|1800";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥1800以上";
        filterSimpleDataModel.dataID = "6";
        filterSimpleDataModel.dataValue = "1800|";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);
    }

    /**
     * Payment rows, added for every hotel type: "不限" plus three options of type "-19". Their
     * dataValue runs 1, 2, 4 while their IDs run 1, 2, 3.
     */
    private void initPayType() {

        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.dataType = "-19";
        filterSimpleDataModel.setCompareField();
        standardPayTypeList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "预付房型";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "1";
        filterSimpleDataModel.dataType = "-19";
        filterSimpleDataModel.setCompareField();
        standardPayTypeList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "到店付款";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataType = "-19";
        filterSimpleDataModel.setCompareField();
        standardPayTypeList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "可使用礼品卡支付";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "4";
        filterSimpleDataModel.dataType = "-19";
        filterSimpleDataModel.setCompareField();
        standardPayTypeList.add(filterSimpleDataModel);

    }

    /**
     * Price bands for every type other than overseas and WISE_HOTEL. "不限" (ID "-1") is followed by
     * six bands with IDs "2" to "7" in the same "low|high" form, ending with the open-ended
     * "1000|".
     */
    private void initPriceList() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥150以下";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "|150";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥150-￥300";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "150|300";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥301-￥450";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "301|450";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥451-￥600";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "451|600";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥601-￥1000";
        filterSimpleDataModel.dataID = "6";
        filterSimpleDataModel.dataValue = "601|1000";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥1000以上";
        filterSimpleDataModel.dataID = "7";
        filterSimpleDataModel.dataValue = "1000|";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);
    }

    /**
     * Score rows shared by every hotel type, all of type "-17". The dataValue counts down as the
     * threshold drops, from 4 for "4.5 分以上" to 1 for "3.0 分以上", so it never equals the score
     * shown. The IDs count the other way, from 1 to 4.
     */
    private void initScoreList() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.dataType = "-17";
        filterSimpleDataModel.setCompareField();
        scoreFilterList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "4.5 分以上";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "4";
        filterSimpleDataModel.dataType = "-17";
        filterSimpleDataModel.setCompareField();
        scoreFilterList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "4.0 分以上";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "3";
        filterSimpleDataModel.dataType = "-17";
        filterSimpleDataModel.setCompareField();
        scoreFilterList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "3.5 分以上";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataType = "-17";
        filterSimpleDataModel.setCompareField();
        scoreFilterList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "3.0 分以上";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "1";
        filterSimpleDataModel.dataType = "-17";
        filterSimpleDataModel.setCompareField();
        scoreFilterList.add(filterSimpleDataModel);
    }

    /**
     * Star rows for every type not handled as overseas or WISE_HOTEL, so all such types get the
     * same six rows. The 快捷连锁 row sits at ID "1" with dataValue "-101". The star rows that follow
     * it use equal IDs and values from "2" to "5".
     */
    private void initStarList(ScreeningCacheBean.HotelDataTypeEnum typeEnum) {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "快捷连锁";
        filterSimpleDataModel.dataID = "1";
        filterSimpleDataModel.dataValue = "-101";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "二星及以下/经济";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "三星/舒适";
        filterSimpleDataModel.dataValue = "3";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "四星/高档";
        filterSimpleDataModel.dataValue = "4";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "五星/豪华";
        filterSimpleDataModel.dataValue = "5";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);
    }

    /**
     * WISE_HOTEL price bands. They match the domestic bands up to ￥451-￥600, then a single
     * open-ended "600|" band with ID "6" replaces the domestic ￥601-￥1000 and ￥1000以上 rows.
     */
    private void initWisePriceList() {

        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥150以下";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.dataValue = "|150";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥150-￥300";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.dataValue = "150|300";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥301-￥450";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.dataValue = "301|450";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥451-￥600";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.dataValue = "451|600";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "￥600以上";
        filterSimpleDataModel.dataID = "6";
        filterSimpleDataModel.dataValue = "600|";
        filterSimpleDataModel.setCompareField();
        standardPriceList.add(filterSimpleDataModel);
    }

    /**
     * WISE_HOTEL star rows: the domestic list without the 快捷连锁 row, so the IDs jump from "-1"
     * straight to "2".
     */
    private void initWiseStarList() {
        FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "不限";
        filterSimpleDataModel.dataID = "-1";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "二星及以下/经济";
        filterSimpleDataModel.dataValue = "2";
        filterSimpleDataModel.dataID = "2";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "三星/舒适";
        filterSimpleDataModel.dataValue = "3";
        filterSimpleDataModel.dataID = "3";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "四星/高档";
        filterSimpleDataModel.dataValue = "4";
        filterSimpleDataModel.dataID = "4";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);

        filterSimpleDataModel = new FilterSimpleDataModel();
        filterSimpleDataModel.dataName = "五星/豪华";
        filterSimpleDataModel.dataValue = "5";
        filterSimpleDataModel.dataID = "5";
        filterSimpleDataModel.setCompareField();
        standardStarList.add(filterSimpleDataModel);
    }

    /**
     * Relies on Object.clone, which copies each field's reference, so the copy shares every list,
     * map and CityModel with this instance. Adding to a shared list shows in both copies. A reset
     * method called on one copy reassigns only that copy's field, leaving the other with the old
     * collections. If super.clone throws, the exception is logged and null is returned.
     */
    @Override
    protected Object clone() {
        HotelSeniorFilterDataModel hotelSeniorFilterDataModel = null;

        try {
            hotelSeniorFilterDataModel = (HotelSeniorFilterDataModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return hotelSeniorFilterDataModel;
    }

    /**
     * Maps a tab to the option list it shows. A root type of "6" marks a metro line child and goes
     * to the station cache. A root type of "2", or a tab type of "2", goes to allBrandsMap.
     * Otherwise the tab's own type picks a field list; for example, "-16" returns
     * standardDistanceList and "4" returns standardCantonList. An empty or unknown type yields a
     * new empty list.
     */
    public ArrayList<FilterSimpleDataModel> getKeywordDataList(KeywordTabViewModel keywordTabViewModel) {
        ArrayList<FilterSimpleDataModel> dataList = new ArrayList<>();
        String keywordTabType = keywordTabViewModel.currentTabType;
        String rootTabType = keywordTabViewModel.rootTabType;
        if (keywordTabViewModel != null && !StringUtil.emptyOrNull(keywordTabType)) {
            // Tested before the brand and type-code branches, so a metro child tab, whose type
            // came from a line's dataValue, is never matched against the codes below.
            if (!StringUtil.emptyOrNull(rootTabType) && rootTabType.equals("6")) {
                dataList = getMetroStationWithTab(keywordTabViewModel);
            } else if (rootTabType.equals("2") || keywordTabType.equals("2")) {
                // A top-level brand tab (type "2", no root) reads the map under key "5". A brand
                // child from getNextTabList has root "2" and reads under its own type, so a child
                // of type "7" reads allBrandsMap.get("7").
                if (StringUtil.emptyOrNull(rootTabType) && keywordTabType.equals("2")) {
                    keywordTabType = "5";
                }
                // A missing or empty entry leaves dataList as the fresh empty list. A non-empty
                // entry is returned by reference, so the caller and the map share it.
                if (allBrandsMap.get(keywordTabType) != null && allBrandsMap.get(keywordTabType).size() > 0) {
                    dataList = allBrandsMap.get(keywordTabType);
                }
            } else if ("-20".equals(keywordTabType)) {
                dataList = featureList;
            } else if ("-14".equals(keywordTabType)) {
                dataList = selectedActList;
            } else if ("3".equals(keywordTabType)) {
                dataList = standardCommercialList;
            } else if ("8".equals(keywordTabType)) {
                dataList = standardAirPortStationList;
            } else if ("4".equals(keywordTabType)) {
                dataList = standardCantonList;
            } else if ("6".equals(keywordTabType)) {
                dataList = standardMetroLineList;
            } else if ("-15".equals(keywordTabType)) {
                dataList = otherHotLandmarkTabsList;
            } else if ("-16".equals(keywordTabType)) {
                dataList = standardDistanceList;
            } else if ("-17".equals(keywordTabType)) {
                dataList = scoreFilterList;
            } else if ("-18".equals(keywordTabType)) {
                dataList = standardAdminReqList;
            } else if ("-19".equals(keywordTabType)) {
                dataList = standardPayTypeList;
            } else if ("-21".equals(keywordTabType)) {
                dataList = underJurisdictionList;
            }
        }
        return dataList;
    }

    /**
     * Returns the list stored under locationType in otherHotLandmarkMap, by reference. A null type
     * or an absent key gives a new empty list. A key that is present but mapped to null returns
     * null, because containsKey passes it.
     */
    public ArrayList<FilterSimpleDataModel> getLocationOrLandmarkList(String locationType) {
        ArrayList<FilterSimpleDataModel> filterSimpleDataModelArrayList = new ArrayList<>();
        if (locationType != null && (otherHotLandmarkMap != null) && otherHotLandmarkMap.containsKey(locationType)) {
            filterSimpleDataModelArrayList = otherHotLandmarkMap.get(locationType);
        }
        return filterSimpleDataModelArrayList;
    }

    /**
     * Follows the same cache-then-database path as getMetroStationWithTab, but takes the line from
     * selectMetroLine, whose dataID is the key. Both methods share metroStationMap, so a line
     * loaded by one is served from the cache by the other when the IDs match. selectFilterModel
     * itself is dereferenced and must not be null. A null or ID-less line falls back to key "" and
     * city 0.
     */
    public ArrayList<FilterSimpleDataModel> getMetroStationList(HotelSeniorFilterModel selectFilterModel) {
        ArrayList<FilterSimpleDataModel> metroStationList = new ArrayList<>();
        String dataID = "";
        String dataName = "";
        int cityId = 0;
        if (selectFilterModel.selectMetroLine != null && !StringUtil.emptyOrNull(selectFilterModel.selectMetroLine.dataID)) {
            dataID = selectFilterModel.selectMetroLine.dataID;
            dataName = selectFilterModel.selectMetroLine.dataName;
            cityId = selectFilterModel.selectMetroLine.cityId;
        }

        if (!metroStationMap.containsKey(dataID)) {
            metroStationList = HotelDBUtils.getMetroStationList(cityId, dataID, dataName);
            metroStationMap.put(dataID, metroStationList);
        }

        return ListUtil.cloneViewModelList(metroStationMap.get(dataID));

    }

    /**
     * Builds second-level tabs. A brand tab (type "2") gets one child per non-null entry of
     * standardBrandTabsList, and a metro tab (type "6") gets one child per non-null line. Any
     * other tab, or a null tab, gets an empty list. Children record rootTabType so that
     * getKeywordDataList can route them, and they set hasNextTab to false. The local list shadows
     * the filterTabList field, which this method leaves untouched.
     */
    public ArrayList<KeywordTabViewModel> getNextTabList(KeywordTabViewModel keywordTabViewModel) {
        ArrayList<KeywordTabViewModel> filterTabList = new ArrayList<>();

        KeywordTabViewModel childTab;
        if ((keywordTabViewModel != null) && "2".equals(keywordTabViewModel.currentTabType)) {

            if (standardBrandTabsList != null && standardBrandTabsList.size() > 0) {

                for (HotelBrandTabModel brandTabsModel : standardBrandTabsList) {

                    if (brandTabsModel != null) {
                        childTab = new KeywordTabViewModel();

                        childTab.currentTabId = brandTabsModel.tabValue;
                        childTab.currentTabType = brandTabsModel.tabType;
                        childTab.currentTabName = brandTabsModel.tabName;
                        childTab.hasNextTab = false;
                        childTab.rootTabType = "2";
                        filterTabList.add(childTab);
                    }
                }
            }
        } else if ((keywordTabViewModel != null) && "6".equals(keywordTabViewModel.currentTabType)) {
            if (standardMetroLineList != null && standardMetroLineList.size() > 0) {

                for (FilterSimpleDataModel lineModel : standardMetroLineList) {

                    if (lineModel != null) {
                        childTab = new KeywordTabViewModel();
                        childTab.currentTabId = lineModel.dataID;
                        // The line's dataValue, not its dataID, becomes the child's tab type. The
                        // dataID becomes the child's ID and, later, the station cache key.
                        childTab.currentTabType = lineModel.dataValue;
                        childTab.currentTabName = lineModel.dataName;
                        childTab.hasNextTab = false;
                        childTab.rootTabType = "6";
                        // Only metro children carry a cityId, which getMetroStationWithTab passes
                        // on to the database lookup.
                        childTab.cityId = lineModel.cityId;
                        filterTabList.add(childTab);
                    }
                }
            }
        }

        return filterTabList;
    }

    /**
     * Assigns new collections instead of clearing the old ones. Lists already returned by
     * getKeywordDataList, or held by a clone, keep the previous city's brands, while this model
     * starts empty.
     */
    public void resetBrandDataWithCity() {
        standardBrandTabsList = new ArrayList<>();
        allBrandsMap = new HashMap<>();
    }

    /**
     * A new instance rather than a cleared one, so the "-20" tab reads an empty list until other
     * code assigns the new city's features.
     */
    public void resetFeatureWithCity() {
        featureList = new ArrayList<>();
    }

    /**
     * Replaces both the "-15" tab list and the map that getLocationOrLandmarkList reads, so the
     * two stay in step for the new city.
     */
    public void resetLandmarkWithCity() {
        otherHotLandmarkTabsList = new ArrayList<>();
        otherHotLandmarkMap = new HashMap<>();
    }

    // 切换城市后重置数据
    public void resetLocationDataWithCity() {
        // The station cache is replaced along with the line list because it is keyed by line ID
        // alone. Without this, a line ID that recurs in the new city would be served the old
        // city's stations.
        standardCantonList = new ArrayList<>();
        standardCommercialList = new ArrayList<>();
        standardMetroLineList = new ArrayList<>();
        metroStationMap = new HashMap<>();
        standardAirPortStationList = new ArrayList<>();
    }

    /**
     * Only the "-14" list is replaced here; brands, features, landmarks and location data each
     * have their own reset method.
     */
    public void resetSelectedActWithCity() {
        selectedActList = new ArrayList<>();
    }
}
