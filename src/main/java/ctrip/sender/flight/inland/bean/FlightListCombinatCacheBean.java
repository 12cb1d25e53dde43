/*
 * Cache for the combined round-trip list; its handover to detail pages is the go-list handover,
 * which it runs through super.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.tourcache.TourActivityCache;

public class FlightListCombinatCacheBean extends FlightListGoCacheBean {
    @Override
    public void saveViewData(String act, TourActivityCache cache) {
        super.saveViewData(act, cache);
        if (cache instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean nextPageCache = (FlightDetailReturnCacheBean) cache;
        }
    }
}
