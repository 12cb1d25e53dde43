/*
 * Outbound-list cache that, when handing state to the return list, carries over the filter, sort
 * order, route, both dates and the chosen outbound flight.
 */
package ctrip.sender.flight.global.bean;

import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;

import java.util.ArrayList;

public class IntFlightListGoCacheBean extends IntFlightListBaseCacheBean{

    @Override
    public void saveViewData(String messageSource, TourActivityCache toActivityCache) {
        super.saveViewData(messageSource, toActivityCache);

        if(toActivityCache instanceof IntFlightListReturnCacheBean) {
            IntFlightListReturnCacheBean flightListReturn = (IntFlightListReturnCacheBean) toActivityCache;
            //去程航班筛选传递给回程
            flightListReturn.intFlightFilterModel = intFlightFilterModel.clone();
            flightListReturn.intFlightFilterModel.selectAirlineList = new ArrayList<>();
            flightListReturn.intFlightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
            flightListReturn.intFlightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
            // Departure and arrival windows are reset to the full 0 to 24 span, so the return list
            // starts with no time restriction.
            flightListReturn.intFlightFilterModel.departMinTime = 0;
            flightListReturn.intFlightFilterModel.departMaxTime = 24;
            flightListReturn.intFlightFilterModel.arriveMinTime = 0;
            flightListReturn.intFlightFilterModel.arriveMaxTime = 24;

            flightListReturn.flightSortType = flightSortType;
            // the route, both dates and the chosen go flight: the return list's labels and searches read them
            flightListReturn.departCity = departCity;
            flightListReturn.arriveCity = arriveCity;
            flightListReturn.departDate = departDate;
            flightListReturn.returnDate = returnDate;
            flightListReturn.selectFlightModelOfGo = selectFlightModel;
        }else if(toActivityCache instanceof IntFlightOrderCacheBean) {
            IntFlightOrderCacheBean flightListReturn = (IntFlightOrderCacheBean) toActivityCache;
        }
    }
}
