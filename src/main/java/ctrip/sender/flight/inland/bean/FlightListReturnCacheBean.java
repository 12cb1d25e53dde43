/*
 * Cache for the return-leg list; a return detail page gets segments built from the selected return
 * flight, plus the outbound detail model held here.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;

public class FlightListReturnCacheBean extends FlightListBaseCacheBean {
    public FlightDetailViewModel flightDetailGoViewModel = new FlightDetailViewModel();// 航班详情Model，用于展示去程信息

    @Override
    public void saveViewData(String act, TourActivityCache cache) {
        super.saveViewData(act, cache);
        if (cache instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean nextPageCache = (FlightDetailReturnCacheBean) cache;
            nextPageCache.flightDetailReturnViewModel.flightSegmentList = FlightDetailBaseSender.getFlightSegmentListWithSelectFlight(selectedInforItemModel);
            // Assigned by reference, so both caches share one outbound view model.
            nextPageCache.flightDetailGoViewModel = this.flightDetailGoViewModel;
        }
    }
}
