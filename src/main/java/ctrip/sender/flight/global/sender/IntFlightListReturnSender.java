/*
 * Builds and sends the return-leg international flight list searches through one lazily created
 * shared instance. Every public send runs a CheckValueInterface validator through
 * checkValueAndGetSenderResul first and sends only when the resulting SenderResultModel allows it.
 * A new return search always sends a round-trip type and order source 2, and carries the productID
 * and policyID of the segment the caller passes in. Refresh and load-more work from the requests
 * stored on IntFlightListReturnCacheBean, lastRequest and lastSuccessRequest, and need the
 * matching field to be non-null.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntFlightListReturnCacheBean;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;

public class IntFlightListReturnSender extends IntFlightListBaseSender {
    private static IntFlightListReturnSender instance;

    private IntFlightListReturnSender() {
    }

    /**
     * Created on the first call; every later call returns that same instance.
     */
    public static IntFlightListReturnSender getInstance() {
        if (instance == null) {
            instance = new IntFlightListReturnSender();
        }
        return instance;
    }

    /**
     * The cache flag is set on the shared instance, so it stays in effect for later callers of
     * getInstance.
     */
    public static IntFlightListReturnSender getInstance(boolean isUseCace) {
        IntFlightListReturnSender sender = getInstance();
        sender.setUseCache(isUseCace);
        return sender;
    }

    public SenderResultModel sendIntFlightListRefreshReturn(IntFlightListReturnCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new RefreshCheck(this, bean), "sendIntFlightListRefreshReturn");
        if (resultModel.isCanSender()) {
            // Unlike the go-leg refresh, this does not retag operateSource; the stored request is
            // sent exactly as it was last built.
            sendIntlFlightSearch(bean, bean.lastRequest, resultModel);
        }
        return resultModel;
    }

    public SenderResultModel sendIntlFlightSearchReturnTrip(IntFlightListReturnCacheBean bean,
            IntlFlightSortTypeEnum sortTypeEnum, final FlightFilterModel filterModel,
            final String departCityCode, final String arriveCityCode, final String departDate,
            String returnDate, BasicPassengerTypeEnum passengerTypeEnum,
            IntlFlightSegmentListViewModel model) {
        final IntlFlightSortTypeEnum sortType = sortTypeEnum;
        // The sender key is always the method name here; there is no productID override as on the
        // go leg.
        SenderResultModel addressResult = checkValueAndGetSenderResul(
                new ReturnTripSearchCheck(this, departCityCode, arriveCityCode, departDate,
                        sortType, filterModel), "sendIntlFlightSearchReturnTrip");
        if (addressResult.isCanSender()) {
            // model is not covered by ReturnTripSearchCheck, so it must be non-null whenever the
            // checks pass; its productID and policyID are passed on.
            sendIntlFlightSearchPrivate(bean, sortTypeEnum, filterModel, departCityCode,
                    arriveCityCode, departDate, returnDate, TripTypeEnum.RT, passengerTypeEnum,
                    model.productID, model.policyID, addressResult, 2, "");
        }
        return addressResult;
    }

    public SenderResultModel sendSearchIntFlightListMoreReturn(IntFlightListReturnCacheBean bean) {
        SenderResultModel addressResult = checkValueAndGetSenderResul(
                new LoadMoreCheck(this, bean), "sendSearchIntFlightListMoreReturn");
        if (addressResult.isCanSender()) {
            // The request is cloned, and only the page index is raised by one, e.g. 1 to 2;
            // operateSource keeps whatever value the cloned request carried.
            IntlFlightListSearchV2Request request = bean.lastSuccessRequest.clone();
            request.sortingInfoModel.pageIndex++;
            sendIntlFlightSearch(bean, request, addressResult);
        }
        return addressResult;
    }

    /**
     * Validates the return-trip search arguments and adds a message for every failing field, so
     * that one failed check can list several problems.
     */
    static class ReturnTripSearchCheck implements CheckValueInterface {
        final IntFlightListReturnSender sender;
        final String departCityCode;
        final String arriveCityCode;
        final String departDate;
        final IntlFlightSortTypeEnum sortType;
        final FlightFilterModel filterModel;

        ReturnTripSearchCheck(IntFlightListReturnSender sender, String departCityCode, String arriveCityCode, String departDate,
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
            // Passes only when the builder is still empty, so text already in it on entry also
            // makes the check fail.
            return sbError.length() > 0 ? false : true;
        }
    }

    /**
     * Allows load-more only after a successful request has been stored in lastSuccessRequest.
     */
    static class LoadMoreCheck implements CheckValueInterface {
        final IntFlightListReturnSender sender;
        final IntFlightListReturnCacheBean bean;

        LoadMoreCheck(IntFlightListReturnSender sender, IntFlightListReturnCacheBean bean) {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            boolean isCathSender = true;
            if (bean.lastSuccessRequest == null) {
                sbError.append("lastSuccessRequestOfBack can't be null!");
                isCathSender = false;
            }
            return isCathSender;
        }
    }

    /**
     * Refresh depends on lastRequest, not lastSuccessRequest, so refresh can be allowed while
     * load-more is still refused.
     */
    static class RefreshCheck implements CheckValueInterface {
        final IntFlightListReturnSender sender;
        final IntFlightListReturnCacheBean bean;

        RefreshCheck(IntFlightListReturnSender sender, IntFlightListReturnCacheBean bean) {
            this.sender = sender;
            this.bean = bean;
        }

        @Override
        public boolean checkValue(String keyName, StringBuilder sbError) {
            if (bean.lastRequest == null) {
                sbError.append("lastRequestOfBack can't be null!");
                return false;
            }
            return true;
        }
    }
}
