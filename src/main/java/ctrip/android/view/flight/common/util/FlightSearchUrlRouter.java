/*
 * Turns a flight search URL into a flight list request and opens the matching list screen.
 * openFromUrl clears the per-search fields. parseUrl then picks inland or international from the
 * part before "?" and feeds each key=value pair to applyQueryParam, which fills those fields and a
 * fresh FlightInquireCacheBean. jumpToInlandList or jumpToIntlList then resolves the cities,
 * copies the fields into a list cache bean, builds the search request and navigates from the held
 * activity. These steps share the instance fields, so they must run in that order on one instance.
 */
package ctrip.android.view.flight.common.util;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.EnumUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;
import ctrip.sender.flight.global.sender.IntFlightListGoSender;
import ctrip.sender.flight.inland.bean.FlightInquireCacheBean;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.sender.flight.inland.sender.FlightListGoSender;
import ctrip.viewcache.PageTagConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FlightSearchUrlRouter {
    /**
     * The two flightType values that openFromUrl acts on; it only opens a screen for these two.
     */
    private static final int FLIGHT_TYPE_INLAND = 1;
    private static final int FLIGHT_TYPE_INTL = 2;

    /**
     * Activity used for navigation; when it is null the request model is still built but no screen
     * opens.
     */
    private CtripBaseActivityV2 activity;

    private String departTime;
    private String arriveTime;
    private String airlineCode;
    private String departAirportCode;
    private String arriveAirportCode;
    private String departCityName;
    private String arriveCityName;
    /**
     * Set by parseUrl from the path before any query parameter is applied, which the classType
     * branch relies on.
     */
    private int flightType;
    /**
     * Recreated by resetState for each URL; it collects trip type, dates and class filters, and
     * the list beans are saved into it.
     */
    private FlightInquireCacheBean inquireCache;
    /**
     * Decoded voiceInfo value, handed to either list bean as textFromVoice.
     */
    private String voiceText;

    /**
     * Values of the pType parameter; passengerType starts as adult, and only the international
     * list reads it.
     */
    private final int passengerTypeAdult = 1;
    private final int passengerTypeChild = 2;
    private int passengerType = passengerTypeAdult;

    public FlightSearchUrlRouter(CtripBaseActivityV2 activityV2) {
        this.activity = activityV2;
    }

    /**
     * Looks in the inland city table first and falls back to the international table. Returns null
     * when neither matches, which makes the jump methods stop before sending.
     */
    private static CityModel findCityModel(int cityID, String cityName) {
        // 先查国内城市，查不到再查国际城市
        CityModel cityModel = FlightDBUtils.getFlightCityModelByStr(cityID, cityName);
        if (null == cityModel) {
            cityModel = FlightDBUtils.getIntlFlightCityModelByStr(cityID, cityName);
        }

        return cityModel;
    }

    /**
     * Clears the per-search fields before each URL is parsed; flightType and voiceText are not
     * touched here.
     */
    private void resetState() {
        departTime = "";
        arriveTime = "";
        airlineCode = "";
        departCityName = "";
        arriveCityName = "";
        departAirportCode = "";
        arriveAirportCode = "";
        inquireCache = new FlightInquireCacheBean();
        passengerType = passengerTypeAdult;
    }

    /**
     * Stores one query pair into the fields or into inquireCache, and ignores unknown keys. Only
     * voiceInfo is URL-decoded; the other values are used as they arrive.
     */
    private void applyQueryParam(String key, String val) {
        if ("voiceInfo".equals(key)) {
            try {
                // On UnsupportedEncodingException, voiceText keeps its previous value.
                voiceText = URLDecoder.decode(val, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if ("tripType".equals(key)) {
            TripTypeEnum tripTypeEnmu = (TripTypeEnum) EnumUtil.getEnumByValue(StringUtil.toInt(val), TripTypeEnum.class);
            inquireCache.tripType = tripTypeEnmu;
        } else if ("dCity".equals(key)) {
            departCityName = val;
        } else if ("aCity".equals(key)) {
            arriveCityName = val;
        } else if ("dAirport".equals(key)) {
            departAirportCode = val;
        } else if ("aAirport".equals(key)) {
            arriveAirportCode = val;
        } else if ("airline".equals(key)) {
            airlineCode = val;
        } else if ("dDate".equals(key)) {
            // The value must be at least eight characters long, since only the first eight are
            // kept and a shorter string makes substring throw.
            inquireCache.departDate = val.substring(0, 8);
        } else if ("rDate".equals(key)) {
            inquireCache.returnDate = val.substring(0, 8);
        } else if ("dTime".equals(key)) {
            // 内容格式: 起始时间|结束时间
            departTime = val;
        } else if ("aTime".equals(key)) {
            // 内容格式: 起始时间|结束时间
            arriveTime = val;
        } else if ("pType".equals(key)) {
            // Values other than 1 and 2 are stored as given, and the international list then falls
            // back to adult.
            passengerType = StringUtil.toInt(val);
        } else if ("classType".equals(key)) {
            // 将 classType 转换为舱位筛选条件
            int classT = StringUtil.toInt(val);
            // Starts from the first entry of the matching class list when it has one, otherwise
            // from an empty model, and overwrites its fields for a known code. An unknown code
            // stores that starting model unchanged.
            FlightFilterSimpleDataModel selectClass = new FlightFilterSimpleDataModel();
            // Inland knows two codes: 1 gives economy with value "0", and 2 gives business/first
            // with value "9".
            if (flightType == 1) {
                if (inquireCache.flightClassList.size() > 0)
                    selectClass = inquireCache.flightClassList.get(0);

                if (classT == 1) {
                    selectClass.dataValue = "0";
                    selectClass.dataID = "0";
                    selectClass.dataName = "经济舱";
                } else if (classT == 2) {
                    selectClass.dataValue = "9";
                    selectClass.dataID = "9";
                    selectClass.dataName = "公务舱/头等舱";
                }

                inquireCache.filterClassSimpleModel = selectClass;
            } else if (flightType == 2) {
                // International maps codes 1, 2, 4 and 8 to values "0" to "3"; for example
                // classType=4 gives value "2", named business class.
                if (inquireCache.intFlightClassList.size() > 0)
                    selectClass = inquireCache.intFlightClassList.get(0);

                if (classT == 1) {
                    selectClass.dataValue = "0";
                    selectClass.dataID = "0";
                    selectClass.dataName = "经济舱";
                } else if (classT == 2) {
                    selectClass.dataValue = "1";
                    selectClass.dataID = "1";
                    selectClass.dataName = "超级经济舱";
                } else if (classT == 4) {
                    selectClass.dataValue = "2";
                    selectClass.dataID = "2";
                    selectClass.dataName = "公务舱";
                } else if (classT == 8) {
                    selectClass.dataValue = "3";
                    selectClass.dataID = "3";
                    selectClass.dataName = "头等舱";
                }

                inquireCache.intFilterClassSimpleModel = selectClass;
            }

        }
    }

    /**
     * Builds the inland list bean from the parsed fields, requests outbound flights for
     * inquireCache's trip type and departure date, and opens FlightListActivity.
     */
    private void jumpToInlandList() {
        FlightListGoCacheBean flightListGoCacheBean = new FlightListGoCacheBean();
        flightListGoCacheBean.textFromVoice = voiceText;
        // The bean is saved into the inquire cache before its fields are filled, and it stays
        // saved even when the city lookup below fails.
        inquireCache.saveViewData(PageTagConstant.flightInquire_flightListGo_flightInquireToListGo, flightListGoCacheBean);

        // 查找到对应的城市
        CityModel departCityModel, arriveCityModel;
        // A city name takes precedence; without one, the airport code is used for the lookup
        // instead.
        if (StringUtil.isEmpty(departCityName)) {
            departCityModel = FlightSearchUrlRouter.findCityModel(4, departAirportCode);
        } else {
            departCityModel = FlightSearchUrlRouter.findCityModel(3, departCityName);
        }
        if (StringUtil.isEmpty(arriveCityName)) {
            arriveCityModel = FlightSearchUrlRouter.findCityModel(4, arriveAirportCode);
        } else {
            arriveCityModel = FlightSearchUrlRouter.findCityModel(3, arriveCityName);
        }
        flightListGoCacheBean.departCity = departCityModel;
        flightListGoCacheBean.arriveCity = arriveCityModel;

        flightListGoCacheBean.flightFilterModel.selectTime = new FlightFilterSimpleDataModel();
        // Keeps departTime only when it has at least two "|"-separated parts that all parse. For
        // example, "0600|1200" is kept, while "0600" or "06a0|1200" becomes empty and leaves the
        // time filter empty.
        if (!StringUtil.isEmpty(departTime)) {
            String[] timeArray = departTime.split("\\|");
            if (timeArray.length < 2)
                departTime = "";
            for (String time : timeArray) {
                int timeInt = StringUtil.toInt(time);
                // StringUtil.toInt returns -1 here for a value it could not parse.
                if (timeInt == -1) {
                    departTime = "";
                    break;
                }
            }
        }

        flightListGoCacheBean.flightFilterModel.selectTime.dataValue = departTime;
        // Null unless the URL carried a classType parameter.
        flightListGoCacheBean.flightFilterModel.selectFlightClass = inquireCache.filterClassSimpleModel;

        flightListGoCacheBean.flightFilterModel.selectAirline = new FlightFilterSimpleDataModel();
        flightListGoCacheBean.flightFilterModel.selectAirline.dataValue = airlineCode;
        flightListGoCacheBean.flightFilterModel.selectAirline.dataName = FlightDBUtils.getAirlineNameByCode(airlineCode).airlineName;

        flightListGoCacheBean.flightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
        flightListGoCacheBean.flightFilterModel.selectDepartAirport.dataValue = departAirportCode;
        flightListGoCacheBean.flightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
        flightListGoCacheBean.flightFilterModel.selectArriveAirport.dataValue = arriveAirportCode;

        // Without both cities, no request is built and no screen opens; the filters set above stay
        // in the saved bean.
        if (null == departCityModel || null == arriveCityModel) {
            return;
        }
        SenderResultModel resultModel = FlightListGoSender.getInstance()
                .sendFlightSearchGoTrip(flightListGoCacheBean, inquireCache.tripType,
                        departCityModel.cityCode, arriveCityModel.cityCode, inquireCache.departDate, false);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Unlike the international jump, this one also sets cancelable and backable on the
        // navigation builder.
        builder.setJumpClass(ActivityRegistry.getInstance().lookup(FlightListActivity.class)).setShowErrorInfo(true).setShowCover(true)
                .setCancelable(true).setBackable(false).setCacheBean(flightListGoCacheBean).setJumpFirst(true);

        if (null != activity) {
            BusinessDialogHelper.navigate(builder.create(), null, activity);
        }
    }

    /**
     * The path decides the flight type by substring match, with flight_inland checked first. Only
     * the text between the first and second "?" is read as the query.
     */
    private void parseUrl(String url) {
        String[] urlPartArray = url.split("\\?");

        // 判断是内地还是国际航班
        if (urlPartArray[0].indexOf("flight_inland") != -1) {
            flightType = FLIGHT_TYPE_INLAND;
        } else if (urlPartArray[0].indexOf("flight_intl") != -1) {
            flightType = FLIGHT_TYPE_INTL;
        }

        if (urlPartArray.length >= 2) {
            String[] paramsArray = urlPartArray[1].split("&");

            for (String param : paramsArray) {
                // A pair like "a=b=c" keeps only "b". A pair without "=" or with an empty value is
                // skipped, because split drops trailing empty strings.
                String[] keyValue = param.split("=");

                if (keyValue.length > 1) {
                    String key = keyValue[0];
                    String value = keyValue[1];

                    applyQueryParam(key, value);
                }
            }
        }

    }

    /**
     * Builds the international list request and navigates to GlobalListActivityForGo. Time values
     * that are not in the expected form are ignored.
     */
    private void jumpToIntlList() {
        IntFlightListGoCacheBean flightListGoCacheBean = new IntFlightListGoCacheBean();
        flightListGoCacheBean.textFromVoice = voiceText;
        inquireCache.saveViewData(PageTagConstant.flightInquire_intlFlightListGo_flightInquireToIntListGo, flightListGoCacheBean);

        // 查找到对应的城市
        CityModel departCityModel, arriveCityModel;
        if (StringUtil.isEmpty(departCityName)) {
            departCityModel = FlightSearchUrlRouter.findCityModel(4, departAirportCode);
        } else {
            departCityModel = FlightSearchUrlRouter.findCityModel(3, departCityName);
        }
        if (StringUtil.isEmpty(arriveCityName)) {
            arriveCityModel = FlightSearchUrlRouter.findCityModel(4, arriveAirportCode);
        } else {
            arriveCityModel = FlightSearchUrlRouter.findCityModel(3, arriveCityName);
        }
        flightListGoCacheBean.departCity = departCityModel;
        flightListGoCacheBean.arriveCity = arriveCityModel;

        if (null != departTime && departTime.length() != 0) {
            String[] timeArray = departTime.split("\\|");
            // Keeps the hour digits of each bound, for example "0800|1230" gives a minimum of 8
            // and a maximum of 12. A value without "|" or with a bound shorter than 2 characters
            // is ignored.
            if (timeArray.length >= 2 && timeArray[0].length() >= 2 && timeArray[1].length() >= 2) {
                flightListGoCacheBean.intFlightFilterModel.departMinTime = StringUtil.toInt(timeArray[0].substring(0, 2));
                flightListGoCacheBean.intFlightFilterModel.departMaxTime = StringUtil.toInt(timeArray[1].substring(0, 2));
            }
        }

        // Arrival bounds follow the same hour rule, for example "1800|2359" gives 18 and 23.
        if (null != arriveTime && arriveTime.length() != 0) {
            String[] timerArray = arriveTime.split("\\|");
            if (timerArray.length >= 2 && timerArray[0].length() >= 2 && timerArray[1].length() >= 2) {
                flightListGoCacheBean.intFlightFilterModel.arriveMinTime = StringUtil.toInt(timerArray[0].substring(0, 2));
                flightListGoCacheBean.intFlightFilterModel.arriveMaxTime = StringUtil.toInt(timerArray[1].substring(0, 2));
            }
        }

        // The international filter holds a list of airlines. One entry is added when airline is
        // given, and none when it is missing.
        if (!StringUtil.isEmpty(airlineCode)) {
            FlightFilterSimpleDataModel airline = new FlightFilterSimpleDataModel();
            airline.dataValue = airlineCode;
            airline.dataName = FlightDBUtils.getAirlineNameByCode(airlineCode).airlineName;
            flightListGoCacheBean.intFlightFilterModel.selectAirlineList.add(airline);
        }

        flightListGoCacheBean.intFlightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
        flightListGoCacheBean.intFlightFilterModel.selectDepartAirport.dataValue = departAirportCode;
        flightListGoCacheBean.intFlightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
        flightListGoCacheBean.intFlightFilterModel.selectArriveAirport.dataValue = arriveAirportCode;

        // The sort order is fixed and does not depend on the URL.
        IntlFlightSortTypeEnum sortType = flightListGoCacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;

        // Any pType other than 2 leaves the adult type.
        BasicPassengerTypeEnum passengerTypeEnum = BasicPassengerTypeEnum.Adult;
        if (this.passengerType == passengerTypeAdult) {
            passengerTypeEnum = BasicPassengerTypeEnum.Adult;
        } else if (this.passengerType == passengerTypeChild) {
            passengerTypeEnum = BasicPassengerTypeEnum.Child;
        }
        // Without both cities, nothing is sent; the bean saved above still carries the filters.
        if (null == departCityModel || null == arriveCityModel) {
            return;
        }
        // Both dates pass through DateUtil.formatDate with style 6 before being sent.
        SenderResultModel resultModel = IntFlightListGoSender.getInstance()
                .sendIntlFlightSearchGoTrip(flightListGoCacheBean, sortType, flightListGoCacheBean.intFlightFilterModel,
                        departCityModel.cityCode, arriveCityModel.cityCode, DateUtil.formatDate(inquireCache.departDate, 6),
                        DateUtil.formatDate(inquireCache.returnDate, 6), inquireCache.tripType,
                        passengerTypeEnum, 1, "", "");

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        Bundle bundle = new Bundle();
        // The opened screen receives the flag isFromInquirePage=true through this bundle.
        bundle.putBoolean("isFromInquirePage", true);

        builder.setShowCover(true).setShowErrorInfo(true)
                .setJumpClass(ActivityRegistry.getInstance().lookup(GlobalListActivityForGo.class)).setCacheBean(flightListGoCacheBean).setJumpFirst(true).setExtraBundle(bundle);

        if (null != activity) {
            BusinessDialogHelper.navigate(builder.create(), null, activity);
        }
    }

    /**
     * resetState must run before parseUrl, because applyQueryParam writes into the inquireCache
     * that resetState creates; on the first call it would otherwise be null. On a first call, a
     * path that names neither type leaves flightType at 0 and nothing opens.
     */
    public void openFromUrl(String url) {
        resetState();
        parseUrl(url);

        if (flightType == FLIGHT_TYPE_INLAND) {
            jumpToInlandList();
        } else if (flightType == FLIGHT_TYPE_INTL) {
            jumpToIntlList();
        }
    }
}
