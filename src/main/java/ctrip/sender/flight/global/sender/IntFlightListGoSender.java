/*
 * Builds and sends the outbound-leg international flight list searches through one lazily created
 * shared instance. Each public send first runs a CheckValueInterface validator through
 * checkValueAndGetSenderResul and only sends when the returned SenderResultModel allows it. The
 * search methods work from their arguments, while refresh and load-more depend on state already in
 * IntFlightListGoCacheBean. Refresh reuses bean.lastRequest, and load-more sends a clone of
 * bean.lastSuccessRequest with its page advanced, so each needs that field to be non-null. The URL
 * entry point parses a string map into the bean and then runs the normal go-trip search.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.business.viewmodel.CityModel;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class IntFlightListGoSender extends IntFlightListBaseSender {
    private static IntFlightListGoSender instance;

    private IntFlightListGoSender() {
    }

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static IntFlightListGoSender getInstance() {
        if (instance == null) {
            instance = new IntFlightListGoSender();
        }
        return instance;
    }

    /**
     * The cache flag is set on the one shared instance rather than on a new sender, so it stays in
     * place for whoever calls getInstance next.
     */
    public static IntFlightListGoSender getInstance(boolean isUseCach) {
        IntFlightListGoSender sender = getInstance();
        sender.setUseCache(isUseCach);
        return sender;
    }

    /**
     * Re-sends the last go-leg request and tags it with the caller's refresh source; the check in
     * RefreshCheck stops the send when there is no last request.
     */
    public SenderResultModel sendIntFlightListRefresh(IntFlightListGoCacheBean bean,
            int refreshSource) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new RefreshCheck(this, bean), "sendIntFlightListRefresh");
        if (resultModel.isCanSender()) {
            // operateSource is written into the stored request object itself, so the caller's
            // refresh source stays on bean.lastRequest after the send.
            if (bean.lastRequest != null) {
                bean.lastRequest.operateSource = refreshSource;
            }
            // The stored request object is sent as is, with no clone, unlike the load-more path.
            sendIntlFlightSearch(bean, bean.lastRequest, resultModel);
        }
        return resultModel;
    }

    public SenderResultModel sendIntlFlightSearchGoTrip(IntFlightListGoCacheBean bean,
            IntlFlightSortTypeEnum sortTypeEnum, final FlightFilterModel filterModel,
            final String departCityCode, final String arriveCityCode, final String departDate,
            String returnDate, TripTypeEnum tripTypeEnum, BasicPassengerTypeEnum passengerTypeEnum,
            int fromOrderSourceSouce, String policyID, String productID) {
        final IntlFlightSortTypeEnum sortType = sortTypeEnum;
        // an empty productID falls back to the method name as the sender key
        SenderResultModel addressResult = checkValueAndGetSenderResul(
                new GoTripSearchCheck(this, departCityCode, arriveCityCode, departDate,
                        sortType, filterModel),
                StringUtil.emptyOrNull(productID) ? "sendIntlFlightSearchGoTrip" : productID);
        if (addressResult.isCanSender()) {
            // The two empty strings fill the slots that the return-leg sender fills with the
            // chosen outbound segment's productID and policyID.
            sendIntlFlightSearchPrivate(bean, sortTypeEnum, filterModel, departCityCode,
                    arriveCityCode, departDate, returnDate, tripTypeEnum, passengerTypeEnum, "", "",
                    addressResult, fromOrderSourceSouce, policyID);
        }
        return addressResult;
    }

    public SenderResultModel sendIntlFlightSearchGoTripFromUrl(IntFlightListGoCacheBean bean,
            HashMap<String, String> hash) {
        String departCodeStr = FlightCommUtil.getObjectForKeyFromMap(hash, "departCityId");
        String arrivalCodeStr = FlightCommUtil.getObjectForKeyFromMap(hash, "arriveCityId");
        String departDateStr = FlightCommUtil.getObjectForKeyFromMap(hash, "departDate");
        String returnDateStr = FlightCommUtil.getObjectForKeyFromMap(hash, "returnDate");
        String classTypeStr = FlightCommUtil.getObjectForKeyFromMap(hash, "classType");
        // tripType maps 1 to OW, 2 to RT and 4 to MT; any other value, 3 for example, leaves
        // TripTypeEnum.NULL.
        int tripTypeInt = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(hash, "tripType"));
        TripTypeEnum tripTypeenum = TripTypeEnum.NULL;
        if (tripTypeInt == 1) {
            tripTypeenum = TripTypeEnum.OW;
        } else if (tripTypeInt == 2) {
            tripTypeenum = TripTypeEnum.RT;
        } else if (tripTypeInt == 4) {
            tripTypeenum = TripTypeEnum.MT;
        }
        // The bean is updated here, before any validation, so its trip type changes even when the
        // search check later fails.
        bean.tripType = tripTypeenum;
        CityModel departCityModel = FlightDBUtils.getWorldFlightCityModelByStr(1, departCodeStr);
        CityModel arrivecityModel = FlightDBUtils.getWorldFlightCityModelByStr(1, arrivalCodeStr);
        // An unknown city code gives an empty CityModel instead of null, so the later cityCode
        // reads cannot throw; the empty code then fails the check in GoTripSearchCheck.
        if (departCityModel == null) {
            departCityModel = new CityModel();
        }
        if (arrivecityModel == null) {
            arrivecityModel = new CityModel();
        }
        FlightFilterModel filterModel = new FlightFilterModel();
        // An empty model is the default; it stays selected when classType is absent or when no
        // list entry matches.
        FlightFilterSimpleDataModel classType = new FlightFilterSimpleDataModel();
        ArrayList<FlightFilterSimpleDataModel> classDicArrayList =
                FlightFilterWidgetDataModel.getInfoToIntFlightClassList();
        if (!StringUtil.emptyOrNull(classTypeStr)) {
            int classTypeInt = StringUtil.toInt(classTypeStr);
            // The class code from the URL is converted with changeFlightClass before it is
            // compared to each entry's dataValue, and the first matching entry is used.
            int tempClassType = FlightFilterWidgetDataModel
                    .changeFlightClass(classTypeInt);
            for (FlightFilterSimpleDataModel item : classDicArrayList) {
                if (tempClassType == StringUtil.toInt(item.dataValue)) {
                    classType = item;
                    break;
                }
            }
        }
        filterModel.selectIntFlightClass = classType;
        // When an airline code is present, it is used as both dataValue and dataID; dataName is
        // set only when the lookup returns a non-empty name.
        String airline = FlightCommUtil.getObjectForKeyFromMap(hash, "airline");
        if (airline != null && airline.length() > 0) {
            FlightFilterSimpleDataModel airlineItem = new FlightFilterSimpleDataModel();
            airlineItem.dataValue = airline;
            String airlineName = FlightDBUtils.getAirlineNameByCode(airline).airlineName;
            if (airlineName != null && airlineName.length() > 0) {
                airlineItem.dataName = airlineName;
            }
            airlineItem.dataID = airline;
            filterModel.selectAirlineList.add(airlineItem);
        }
        // All parsed values are stored on the bean before the search, so the bean holds them
        // whether or not the search passes its checks.
        bean.departCity = departCityModel;
        bean.arriveCity = arrivecityModel;
        bean.departDate = departDateStr;
        bean.returnDate = returnDateStr;
        bean.intFlightFilterModel = filterModel;
        // URL searches always sort by price ascending, for adult passengers, with order source 1;
        // the empty productID makes the sender key fall back to "sendIntlFlightSearchGoTrip".
        return sendIntlFlightSearchGoTrip(bean, IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP,
                bean.intFlightFilterModel, departCityModel.cityCode, arrivecityModel.cityCode,
                departDateStr, returnDateStr, tripTypeenum, BasicPassengerTypeEnum.Adult, 1, "",
                "");
    }

    public SenderResultModel sendSearchIntFlightListMore(IntFlightListGoCacheBean bean) {
        SenderResultModel addressResult = checkValueAndGetSenderResul(
                new LoadMoreCheck(this, bean), "sendSearchIntFlightListMore");
        if (addressResult.isCanSender()) {
            // The request is cloned before the page index is raised by one, for example from 3 to
            // 4, and sent.
            IntlFlightListSearchV2Request request = bean.lastSuccessRequest.clone();
            request.sortingInfoModel.pageIndex++;
            // Load-more sends always carry operateSource 2, while refresh takes its value from the
            // caller.
            request.operateSource = 2;
            sendIntlFlightSearch(bean, request, addressResult);
        }
        return addressResult;
    }

    /**
     * Validates the go-trip search arguments and appends a message for every failing field rather
     * than stopping at the first, so one error text can report several problems.
     */
    static class GoTripSearchCheck implements CheckValueInterface {
        final IntFlightListGoSender sender;
        final String departCityCode;
        final String arriveCityCode;
        final String departDate;
        final IntlFlightSortTypeEnum sortType;
        final FlightFilterModel filterModel;

        GoTripSearchCheck(IntFlightListGoSender sender, String departCityCode, String arriveCityCode, String departDate,
                          IntlFlightSortTypeEnum sortType, FlightFilterModel filterModel) {
            this.sender = sender;
            this.departCityCode = departCityCode;
            this.arriveCityCode = arriveCityCode;
            this.departDate = departDate;
            this.sortType = sortType;
            this.filterModel = filterModel;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            if (StringUtil.emptyOrNull(departCityCode)) {
                sbError.append("departCityCode can't be emptyOrNull!");
            }
            if (StringUtil.emptyOrNull(arriveCityCode)) {
                sbError.append("arriveCityCode can't be emptyOrNull!");
            }
            if (StringUtil.emptyOrNull(departDate)) {
                sbError.append("departDate can't be emptyOrNull!");
            }
            if (sortType == null) {
                sbError.append("sortType can't be null");
            }
            if (filterModel == null) {
                sbError.append(" filterModel can't be null !");
            }
            // The result depends only on the builder's length, so any text it already held on
            // entry also counts as a failure.
            return sbError.length() > 0 ? false : true;
        }
    }

    /**
     * Lets a load-more send go ahead only when a request has already succeeded and been stored in
     * lastSuccessRequest.
     */
    static class LoadMoreCheck implements CheckValueInterface {
        final IntFlightListGoSender sender;
        final IntFlightListGoCacheBean bean;

        LoadMoreCheck(IntFlightListGoSender sender, IntFlightListGoCacheBean bean) {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            boolean isCathSender = true;
            if (bean.lastSuccessRequest == null) {
                sbError.append("lastSuccessRequestOfGo can't be null!");
                isCathSender = false;
            }
            return isCathSender;
        }
    }

    /**
     * Refresh checks lastRequest while load-more checks lastSuccessRequest, so the two checks can
     * pass or fail independently for the same bean.
     */
    static class RefreshCheck implements CheckValueInterface {
        final IntFlightListGoSender sender;
        final IntFlightListGoCacheBean bean;

        RefreshCheck(IntFlightListGoSender sender, IntFlightListGoCacheBean bean) {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            if (bean.lastRequest == null) {
                sbError.append("lastRequestOfGo can't be null!");
                return false;
            }
            return true;
        }
    }
}
