/*
 * Single-trip flight-detail sender that keeps one shared instance of itself and hands each request
 * to another sender. Invoice-title and order-combine searches go to FlightDetailBaseSender's
 * shared instance, tagged as one-way. The return-trip list search goes to FlightListReturnSender.
 * Before that search, the arrival time of the chosen outbound flight is pulled from the detail
 * view model.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

/**
 * 单程详情传输器
 */
public class FlightDetailGoSender extends FlightDetailBaseSender {

    // region singleton

    private static FlightDetailGoSender instance;

    private FlightDetailGoSender() {
    }

    public static FlightDetailGoSender getInstance() {
        if (instance == null)
            instance = new FlightDetailGoSender();
        return instance;
    }

    /**
     * Sets the cache flag on the one shared instance, so the flag stays in force for every later
     * caller of getInstance().
     */
    public static FlightDetailGoSender getInstance(boolean useCache) {
        FlightDetailGoSender sender = getInstance();
        sender.setUseCache(useCache);
        return sender;
    }

    // endregion

    public SenderResultModel sendCommInvoiceTitleSearch(FlightDetailGoCacheBean flightDetailGoCacheBean) {
        // Delegates to the base sender's own instance rather than this one, passing the go cache
        // bean as the bean to fill.
        return FlightDetailBaseSender.getInstance().sendCommInvoiceTitleSearch(flightDetailGoCacheBean);
    }

    public SenderResultModel sendFlightSearchReturnTrip(FlightListReturnCacheBean flightListReturnCacheBean, String departCityCode, String arriveCityCode, String departDate, String returnDate, FlightDetailViewModel flightDetailViewModel) {
        // Stays empty when the detail has no segments. FlightListReturnSender's check requires
        // exactly 14 characters here, so an empty value is rejected and no request is sent.
        String departFlightArriveTime = "";
        if (flightDetailViewModel.flightSegmentList != null && flightDetailViewModel.flightSegmentList.size() > 0)
            departFlightArriveTime = flightDetailViewModel.flightSegmentList.get(0).arriveDateTime;

        return FlightListReturnSender.getInstance().sendFlightSearchReturnTrip(flightListReturnCacheBean, departCityCode, arriveCityCode, departDate, returnDate, departFlightArriveTime);
    }

    public SenderResultModel sendOrderCombineSearchGoWithFlightDetailGoCacheBean(FlightDetailGoCacheBean flightDetailGoCacheBean, FlightPolicyInfoViewModel flightPolicyInfoViewModel) {
        // TripTypeEnum.OW tells the shared base method that this bean holds the outbound
        // single-trip detail.
        return FlightDetailBaseSender.getInstance().sendOrderCombineSearchWithFlightDetailBaseCacheBean(flightDetailGoCacheBean, TripTypeEnum.OW, flightPolicyInfoViewModel);
    }
}
