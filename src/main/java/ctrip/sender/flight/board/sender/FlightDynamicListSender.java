/*
 * Singleton sender for the flight-status list screen. Its one request method maps a list item's
 * date, flight number, airport codes and status remark into FlightDynamicDetailSender's shared
 * search path. It always uses a search count of 1, so the result is written into the detail cache
 * bean the caller passes in.
 */
package ctrip.sender.flight.board.sender;

import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightDynamicDetailCacheBean;
import ctrip.sender.flight.board.model.FlightDynamicInfoViewModel;

/**
 * 航班动态列表
 * 
 *
 */
public class FlightDynamicListSender extends Sender {

    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static FlightDynamicListSender instance = null;

    private FlightDynamicListSender() {

    }

    public static FlightDynamicListSender getInstance() {
        if (instance == null) {
            instance = new FlightDynamicListSender();
        }
        return instance;
    }

    /**
     * The cache flag is set on the shared instance and stays in force for later callers.
     */
    public static FlightDynamicListSender getInstance(boolean isUseCache) {
        FlightDynamicListSender sender = getInstance();
        sender.setUseCache(isUseCache);
        return sender;
    }

    /**
     * 发起查询单个航班详细信息的交互
     * @param viewModel
     * @param customerModel
     * @return
     */
    public SenderResultModel sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(FlightDynamicDetailCacheBean viewModel, FlightDynamicInfoViewModel customerModel) {
        // Empty-string defaults let a null list item still send a request, with empty fields.
        String searchDateTime = "";
        String flightNoStr = "";
        String departureAirportCodeStr = "";
        String arrivalAirportCodeStr = "";
        String statusRemark = "";
        if (customerModel != null) {
            searchDateTime = customerModel.searchDate;
            flightNoStr = customerModel.flightNo;
            departureAirportCodeStr = customerModel.departureAirportCode;
            arrivalAirportCodeStr = customerModel.arrivalAirportCode;
            statusRemark = customerModel.statusRemark;
        }
        // A list tap always searches once, unlike the URL path, which searches twice.
        return FlightDynamicDetailSender
                .getInstance()
                .sendFlightDynamicDetailSearchPrivateWithFlightDynamicDetailCacheBean(viewModel, 1, searchDateTime, flightNoStr,
                        departureAirportCodeStr, arrivalAirportCodeStr, statusRemark);
    }
}
