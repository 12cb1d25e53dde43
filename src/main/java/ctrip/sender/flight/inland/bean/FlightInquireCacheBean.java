/*
 * Holds the state of the flight search form: trip type, cities, dates, separate cabin class
 * choices for domestic and international routes, passenger type and service-promise image URLs.
 * The constructor fills defaults from the city database, the class lists and the screen width. All
 * saveLast… methods except the class one write a single field into the shared record store under
 * this bean's page key. getAllRecordData reads those entries back into a map keyed by the same
 * LAST_ constants and leaves out any value that no longer resolves. saveViewData hands the current
 * search to the list page cache being opened, chosen by the action tag and the cache's type.
 */
package ctrip.sender.flight.inland.bean;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ctrip.business.controller.BusinessController;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.LowestPriceModel;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.common.util.CommFlightUtil;
import ctrip.sender.flight.global.bean.IntFlightListBaseCacheBean;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 国内机票查询条件数据缓存类
 */
public class FlightInquireCacheBean extends TourActivityCache {

    /**
     * Page key under which all of this bean's record entries are grouped; the LAST_ keys below
     * name the single entries inside it.
     */
    public static final String FLIGHT_INQUIRE_CACHEBEAN = "FlightInquireCacheBean";
    public static final String LAST_TRIPTYPE = "lastTripType";
    public static final String LAST_DEPART_CITY = "lastDepartCity";
    public static final String LAST_ARRIVE_CITY = "lastArriveCity";
    public static final String LAST_DEPART_DATE = "lastDepartDate";
    public static final String LAST_RETURN_DATE = "lastReturnDate";
    /**
     * The record holds a class dataValue under this key, but getAllRecordData returns an Integer
     * position in the current domestic class list under the same key.
     */
    public static final String LAST_FILTER_CLASS_SIMPLE_INDEX = "lastFilterClassSimpleIndex";
    public static final String LAST_FILTER_INTL_CLASS_SIMPLE_INDEX = "lastIntFilterClassSimpleIndex";
    public static final String LAST_FILTER_CLASS_SIMPLE_MODEL = "lastFilterClassSimpleModel";
    public static final String LAST_INTL_PASSENGER_TYPE = "lastIntlPassengerType";

    public TripTypeEnum tripType = TripTypeEnum.OW;//行程类型，默认单程
    public CityModelForCityList departCity = new CityModelForCityList();//出发城市
    public CityModelForCityList arriveCity = new CityModelForCityList();//到达城市
    public String departDate = "";//去程日期
    public String returnDate = "";//返程日期
    public BasicPassengerTypeEnum intlPassengerType = BasicPassengerTypeEnum.Adult;//国际乘客类型
    public FlightFilterSimpleDataModel filterClassSimpleModel = new FlightFilterSimpleDataModel();// 国内舱等选择
    public FlightFilterSimpleDataModel intFilterClassSimpleModel = new FlightFilterSimpleDataModel();// 国际舱等选择
    /**
     * Filled by the constructor from FlightFilterWidgetDataModel; its first entry becomes the
     * default domestic class choice.
     */
    public ArrayList<FlightFilterSimpleDataModel> flightClassList = new ArrayList<FlightFilterSimpleDataModel>();
    public ArrayList<FlightFilterSimpleDataModel> intFlightClassList = new ArrayList<FlightFilterSimpleDataModel>();
    public String promiseImageUrl = "";// 服务保障图片链接
    public String promiseDetailImageUrl = "";// 服务保障详情图片

    public ArrayList<LowestPriceModel> lowestPriceList = new ArrayList<LowestPriceModel>();// 最低价

    public FlightInquireCacheBean() {
        departDate = "";
        returnDate = "";
        // Default route used until a saved record is applied; both cities are looked up in the
        // flight city data from the names given.
        departCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
        arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
        intlPassengerType = BasicPassengerTypeEnum.Adult;
        flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();
        // An empty class list leaves nothing to select, so the economy model is used instead; the
        // international list below uses the same fallback.
        if (flightClassList.size() > 0) {
            filterClassSimpleModel = flightClassList.get(0);
        } else {
            filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        }
        if (intFlightClassList.size() > 0) {
            intFilterClassSimpleModel = intFlightClassList.get(0);
        } else {
            intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        }
        // 按屏幕宽度选择服务保障图片
        WindowManager windowManager = (WindowManager) BusinessController.getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Width in pixels selects one of three image pairs: up to 480, up to 721 exclusive, or
        // anything wider. For example, a 600-pixel screen uses the 720p keys and a 1080-pixel
        // screen uses the last pair.
        int pixel = metrics.widthPixels;
        if (pixel <= 480) {
            promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_480P_SMALL_PIC);
            promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_480P_BIG_PIC);
        } else if (pixel <= 720) {
            promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_720P_SMALL_PIC);
            promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_720P_BIG_PIC);
        } else {
            promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_1080P_SMALL_PIC);
            promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_1080P_BIG_PIC);
        }
    }

    /**
     * 获取最近存储的城市信息字符串（来源cityID|airportCode）
     * @param cityStr 存储的城市信息字符串（cityID|airportCode）
     * @return 城市数据对象
     */
    private CityModel getLastCityData(String cityStr) {
        String cityCode = null;
        CityModel lastCityModel = null;
        String airportCode = null;
        if (!StringUtil.isEmpty(cityStr)) {
            // Java's split drops trailing empty strings, so "12|" gives one part and airportCode
            // stays null, while "12|PEK" gives both parts. A string with three or more parts keeps
            // only the first part and no airport.
            String[] strs = cityStr.split("\\|");
            if (strs != null && strs.length > 0) {
                cityCode = strs[0];
                if (strs.length == 2) {
                    airportCode = strs[1];
                }
            }
            // The first part is passed as the city and the optional airport code as the second
            // argument; a null lookup result is returned as it is.
            lastCityModel = FlightDBUtils.getWorldFlightCityModelByStr(cityCode, airportCode);
            if (lastCityModel != null) {
                // Without an airport code, the model is reset to a plain city, so its label shows
                // only the city name.
                if (StringUtil.isEmpty(airportCode)) {
                    lastCityModel.airportCode = "";
                    lastCityModel.displayNameForFlight = lastCityModel.cityName;
                } else if (lastCityModel.displayNameForFlight != null) {
                    //不能包含城市名的displayNameForFlight手动拼接城市名。
                    if (!lastCityModel.displayNameForFlight.contains(lastCityModel.cityName)) {
                        // Example: city 上海 with label 浦东国际机场 becomes 上海浦东国际机场, then 上海浦东国际 once 机场
                        // is removed, then 上海浦东 once 国际 is removed.
                        lastCityModel.displayNameForFlight = lastCityModel.cityName + lastCityModel.displayNameForFlight;
                    }
                    lastCityModel.displayNameForFlight = lastCityModel.displayNameForFlight.replace("机场", "");
                    lastCityModel.displayNameForFlight = lastCityModel.displayNameForFlight.replace("国际", "");
                    //TPE机场额外去掉"中正"
                    if ("TPE".equals(lastCityModel.airportCode)) {
                        lastCityModel.displayNameForFlight = lastCityModel.displayNameForFlight.replace("中正", "");
                    }
                }
            }
        }
        return lastCityModel;
    }

    /**
     * 获取今天之后第n天的日期
     * @return n天后的日期
     */
    private Calendar getNextDate(int n) {
        return DateUtil.addToCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, n);
    }

    private boolean isDomestic(CityModel s, CityModel e) {
        // Both ends must be non-null and domestic; a null city or any international end makes the
        // route count as not domestic.
        if (s != null && s.countryEnum == CountryEnum.Domestic && e != null && e.countryEnum == CountryEnum.Domestic) {
            return true;
        }
        return false;
    }

    /**
     * 获取缓存的页面数据
     * @return 页面数据Map
     */
    public HashMap<String, Object> getAllRecordData() {
        // If the store returns null, the result is an empty map. Each key is copied only when its
        // value still resolves, so callers must treat every key as optional.
        HashMap<String, String> dataMap = DatabaseAccess.getUserInfoPageMap("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN);
        HashMap<String, Object> result = new HashMap<String, Object>();
        if (dataMap != null) {
            if (dataMap.containsKey(LAST_TRIPTYPE)) {//行程类型
                // Trip type is passed on as the raw stored text, the numeric value written by
                // saveLastTripType, and is not parsed into TripTypeEnum here.
                result.put(LAST_TRIPTYPE, dataMap.get(LAST_TRIPTYPE));
            }
            if (dataMap.containsKey(LAST_DEPART_CITY)) {//出发城市
                String value = dataMap.get(LAST_DEPART_CITY);
                CityModel depCity = getLastCityData(value);
                // A city is kept only when the lookup succeeds and gives a non-empty cityCode, so
                // a saved city that no longer resolves is dropped.
                if (depCity != null && !StringUtil.isEmpty(depCity.cityCode)) {
                    result.put(LAST_DEPART_CITY, depCity);
                }
            }
            if (dataMap.containsKey(LAST_ARRIVE_CITY)) {//到达城市
                String value = dataMap.get(LAST_ARRIVE_CITY);
                CityModel arrCity = getLastCityData(value);
                if (arrCity != null && !StringUtil.isEmpty(arrCity.cityCode)) {
                    result.put(LAST_ARRIVE_CITY, arrCity);
                }
            }
            if (dataMap.containsKey(LAST_DEPART_DATE)) {//出发日期
                String value = dataMap.get(LAST_DEPART_DATE);
                if (!StringUtil.isEmpty(value)) {
                    result.put(LAST_DEPART_DATE, value);
                }
            }
            if (dataMap.containsKey(LAST_RETURN_DATE)) { //返程日期
                String value = dataMap.get(LAST_RETURN_DATE);
                if (!StringUtil.isEmpty(value)) {
                    result.put(LAST_RETURN_DATE, value);
                }
            }
            if (dataMap.containsKey(LAST_FILTER_CLASS_SIMPLE_INDEX)) { //国内舱等
                String value = dataMap.get(LAST_FILTER_CLASS_SIMPLE_INDEX);
                ArrayList<FlightFilterSimpleDataModel> classList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
                // The stored dataValue is matched against the current domestic class list and the
                // position of the first match is stored. For example, a value equal to the third
                // entry's dataValue gives 2; if nothing matches, the key is left out.
                for (int i = 0; i < classList.size(); i++) {
                    FlightFilterSimpleDataModel classModel = classList.get(i);
                    if (classModel.dataValue.equals(value)) {
                        result.put(LAST_FILTER_CLASS_SIMPLE_INDEX, i);
                        break;
                    }
                }
            }
            if (dataMap.containsKey(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX)) { //国际舱等
                String value = dataMap.get(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX);
                ArrayList<FlightFilterSimpleDataModel> classList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();
                // Same matching as above, but against the international class list, so positions
                // refer to that list.
                for (int i = 0; i < classList.size(); i++) {
                    FlightFilterSimpleDataModel classModel = classList.get(i);
                    if (classModel.dataValue.equals(value)) {
                        result.put(LAST_FILTER_INTL_CLASS_SIMPLE_INDEX, i);
                        break;
                    }
                }
            }
            if (dataMap.containsKey(LAST_INTL_PASSENGER_TYPE)) { //国际航班乘客类型
                String value = dataMap.get(LAST_INTL_PASSENGER_TYPE);
                int valueInt = -1;
                try {
                    // A missing or non-numeric value leaves valueInt at -1 for the lookup below.
                    valueInt = Integer.parseInt(value);
                } catch (Exception ex) {
                }
                BasicPassengerTypeEnum type = BasicPassengerTypeEnum.NULL;
                // The loop does not break, so if several constants share one value the last one
                // wins. A result still equal to NULL means no match, and the key is left out.
                for (BasicPassengerTypeEnum t : BasicPassengerTypeEnum.values()) {
                    if (t.getValue() == valueInt) {
                        type = t;
                    }
                }
                if (type != BasicPassengerTypeEnum.NULL) {
                    result.put(LAST_INTL_PASSENGER_TYPE, type);
                }
            }
        }
        return result;
    }

    /**
     * 保存最近城市数据至缓存
     */
    public void saveLastDepartCityToRecord() {
        // A null airport code is set to "" on the model itself first, so the record reads
        // "cityID|" rather than "cityID|null". getLastCityData reads that form back as a city
        // without an airport.
        if (departCity != null && departCity.cityModel != null && !"".equals(departCity.cityModel.cityCode)) {
            if (departCity.cityModel.airportCode == null) {
                departCity.cityModel.airportCode = "";
            }
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN, LAST_DEPART_CITY, (departCity.cityModel.cityID + "|" + departCity.cityModel.airportCode));
        }
    }

    /**
     * 保存目的城市数据至缓存
     */
    public void saveLastArriveCityToRecord() {
        // Same record format and airport normalisation as the departure city.
        if (arriveCity != null && arriveCity.cityModel != null && !"".equals(arriveCity.cityModel.cityCode)) {
            if (arriveCity.cityModel.airportCode == null) {
                arriveCity.cityModel.airportCode = "";
            }
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN, LAST_ARRIVE_CITY, (arriveCity.cityModel.cityID + "|" + arriveCity.cityModel.airportCode));
        }
    }

    /**
     * 保存出发日期数据至缓存
     */
    public void saveLastDepartDateToRecord() {
        // An empty date is not written, so this call leaves any earlier saved date as it was.
        if (!StringUtil.isEmpty(departDate)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN, LAST_DEPART_DATE, departDate);
        }
    }

    /**
     * 保存往返日期数据至缓存
     */
    public void saveLastArriveDateToRecord() {
        if (!StringUtil.isEmpty(returnDate)) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN, LAST_RETURN_DATE, returnDate);
        }
    }

    /**
     * 保存最近选择的舱等信息至缓存
     */
    public void saveLastFilterClassSimpleModelToRecord() {
        // The domestic choice is saved only when both cities are domestic; in any other case,
        // including a null city model, the international choice is saved.
        if (departCity != null && arriveCity != null && isDomestic(departCity.cityModel, arriveCity.cityModel)) {
            CommFlightUtil.saveLastFilterClassToRecord(filterClassSimpleModel, CountryEnum.Domestic);
        } else {
            CommFlightUtil.saveLastFilterClassToRecord(intFilterClassSimpleModel, CountryEnum.Global);
        }
    }

    /**
     * 保存最近选择的乘客信息至缓存
     */
    public void saveLastIntlPassengerTypeToRecord() {
        if (intlPassengerType != null && intlPassengerType != BasicPassengerTypeEnum.NULL) {
            // Stored as the enum's numeric value in text; getAllRecordData parses it back and
            // matches it against BasicPassengerTypeEnum values.
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN, LAST_INTL_PASSENGER_TYPE, String.valueOf(intlPassengerType.getValue()));
        }
    }

    /**
     * 保存最近行程类型至缓存
     */
    public void saveLastTripType() {
        if (tripType != null) {
            // Stored as the numeric trip type value in text, which getAllRecordData returns
            // unparsed.
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", FLIGHT_INQUIRE_CACHEBEAN, LAST_TRIPTYPE, String.valueOf(tripType.getValue()));
        }
    }

    /**
     * 保存页面数据至缓存
     * @param act   页面跳转标记
     * @param cache 目标页面缓存
     */
    @Override
    public void saveViewData(String act, TourActivityCache cache) {
        // The parent handover runs first; the action tag and the target cache's type then decide
        // which fields are copied.
        super.saveViewData(act, cache);
        if (PageTagConstant.flightInquire_flightListGo_flightInquireToListGo.equalsIgnoreCase(act) && cache instanceof FlightListGoCacheBean) {
            FlightListGoCacheBean nextPageCache = (FlightListGoCacheBean) cache;

            // The same filterClassSimpleModel object is assigned both to the filter and to the
            // page's own field, so the two refer to one instance.
            nextPageCache.flightFilterModel.selectFlightClass = filterClassSimpleModel;
            // The list page gets the clone() results of the inner CityModel, not the
            // CityModelForCityList wrappers held here.
            nextPageCache.departCity = departCity.cityModel.clone();
            nextPageCache.arriveCity = arriveCity.cityModel.clone();
            nextPageCache.departDate = departDate;
            nextPageCache.returnDate = returnDate;
            nextPageCache.filterClassSimpleModel = filterClassSimpleModel;
        } else if (PageTagConstant.flightInquire_flightListGo_flightInquireToListGo.equalsIgnoreCase(act) && cache instanceof FlightListCombinatCacheBean) {
            // This branch sets only the class and the cities; the dates are not passed to the
            // combined list cache here.
            FlightListCombinatCacheBean nextPageCache = (FlightListCombinatCacheBean) cache;
            nextPageCache.flightFilterModel.selectFlightClass = filterClassSimpleModel;
            nextPageCache.departCity = departCity.cityModel.clone();
            nextPageCache.arriveCity = arriveCity.cityModel.clone();
        } else if (PageTagConstant.flightInquire_intlFlightListGo_flightInquireToIntListGo.equalsIgnoreCase(act) && cache instanceof IntFlightListBaseCacheBean) {
            // International list pages get the international class choice, the route and the
            // dates; intlPassengerType is not passed in this handover.
            IntFlightListBaseCacheBean nextPageCache = (IntFlightListBaseCacheBean) cache;
            nextPageCache.intFlightFilterModel.selectIntFlightClass = intFilterClassSimpleModel;
            nextPageCache.departCity = departCity.cityModel.clone();
            nextPageCache.arriveCity = arriveCity.cityModel.clone();
            nextPageCache.departDate = departDate;
            nextPageCache.returnDate = returnDate;
        }
    }
}
