package ctrip.sender.flight.global.sender;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.model.FlightFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntFlightListReturnCacheBean;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;

/**
 * Singleton sender for the return leg of a round-trip international flight list search.
 */
public class IntFlightListReturnSender extends IntFlightListBaseSender {
    private static IntFlightListReturnSender instance;

    private IntFlightListReturnSender() {
    }

    public static IntFlightListReturnSender getInstance() {
        if (instance == null) {
            instance = new IntFlightListReturnSender();
        }
        return instance;
    }

    /**
     * The cache flag is set on the shared instance and stays in force for later callers.
     */
    public static IntFlightListReturnSender getInstance(boolean isUseCace) {
        IntFlightListReturnSender sender = getInstance();
        sender.setUseCache(isUseCace);
        return sender;
    }

    /**
     * Unlike the go-leg refresh, this method never changes the request's operateSource before
     * sending it again.
     */
    public SenderResultModel sendIntFlightListRefreshReturn(IntFlightListReturnCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new IntFlightListReturnSender$3(this, bean), "sendIntFlightListRefreshReturn");
        if (resultModel.isCanSender()) {
            sendIntlFlightSearch(bean, bean.lastRequest, resultModel);
        }
        return resultModel;
    }

    /**
     * Always searches as a round trip and passes the chosen go-leg product and policy ids with
     * order source 2; model must not be null, because the check does not cover it.
     */
    public SenderResultModel sendIntlFlightSearchReturnTrip(IntFlightListReturnCacheBean bean,
            IntlFlightSortTypeEnum sortTypeEnum, final FlightFilterModel filterModel,
            final String departCityCode, final String arriveCityCode, final String departDate,
            String returnDate, BasicPassengerTypeEnum passengerTypeEnum,
            IntlFlightSegmentListViewModel model) {
        final IntlFlightSortTypeEnum sortType = sortTypeEnum;
        SenderResultModel addressResult = checkValueAndGetSenderResul(
                new IntFlightListReturnSender$1(this, departCityCode, arriveCityCode, departDate,
                        sortType, filterModel), "sendIntlFlightSearchReturnTrip");
        if (addressResult.isCanSender()) {
            sendIntlFlightSearchPrivate(bean, sortTypeEnum, filterModel, departCityCode,
                    arriveCityCode, departDate, returnDate, TripTypeEnum.RT, passengerTypeEnum,
                    model.productID, model.policyID, addressResult, 2, "");
        }
        return addressResult;
    }

    /**
     * Pages from a clone of the last successful request; operateSource keeps whatever the original
     * request had.
     */
    public SenderResultModel sendSearchIntFlightListMoreReturn(IntFlightListReturnCacheBean bean) {
        SenderResultModel addressResult = checkValueAndGetSenderResul(
                new IntFlightListReturnSender$2(this, bean), "sendSearchIntFlightListMoreReturn");
        if (addressResult.isCanSender()) {
            IntlFlightListSearchV2Request request = bean.lastSuccessRequest.clone();
            request.sortingInfoModel.pageIndex++;
            sendIntlFlightSearch(bean, request, addressResult);
        }
        return addressResult;
    }

}
