/*
 * Round-trip flight-detail sender with one shared instance that forwards invoice-title and
 * order-combine searches to FlightDetailBaseSender's shared instance. The round-trip cache bean is
 * passed as the bean to fill, and order-combine searches are tagged as round trip.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

/**
 * 往返详情传输器
 */
public class FlightDetailReturnSender extends FlightDetailBaseSender {

    // region singleton

    private static FlightDetailReturnSender instance;

    private FlightDetailReturnSender() {
    }

    public static FlightDetailReturnSender getInstance() {
        if (instance == null)
            instance = new FlightDetailReturnSender();
        return instance;
    }

    /**
     * The cache flag is set on the shared instance and stays set for all later users of
     * getInstance().
     */
    public static FlightDetailReturnSender getInstance(boolean useCache) {
        FlightDetailReturnSender sender = getInstance();
        sender.setUseCache(useCache);
        return sender;
    }

    // endregion

    public SenderResultModel sendCommInvoiceTitleSearch(FlightDetailReturnCacheBean flightDetailReturnCacheBean) {
        return FlightDetailBaseSender.getInstance().sendCommInvoiceTitleSearch(flightDetailReturnCacheBean);
    }

    public SenderResultModel sendOrderCombineSearchReturnWithFlightDetailReturnCacheBean(FlightDetailReturnCacheBean flightDetailReturnCacheBean, FlightPolicyInfoViewModel flightPolicyInfoViewModel) {
        // TripTypeEnum.RT is the only difference from the single-trip variant, which passes OW to
        // the same base method.
        return FlightDetailBaseSender.getInstance().sendOrderCombineSearchWithFlightDetailBaseCacheBean(flightDetailReturnCacheBean, TripTypeEnum.RT, flightPolicyInfoViewModel);
    }
}
