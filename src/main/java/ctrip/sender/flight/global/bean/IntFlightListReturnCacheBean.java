/*
 * Return-list cache that also holds the outbound flight picked on the previous list, which the
 * outbound cache sets during its handoff.
 */
package ctrip.sender.flight.global.bean;

import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;

public class IntFlightListReturnCacheBean extends IntFlightListBaseCacheBean{

    /** 选中的去程航班 */
    public IntlFlightSegmentListViewModel selectFlightModelOfGo = new IntlFlightSegmentListViewModel();

    @Override
    public void saveViewData(String messageSource, TourActivityCache toActivityCache) {
        super.saveViewData(messageSource, toActivityCache);

        if(toActivityCache instanceof IntFlightOrderCacheBean) {
            IntFlightOrderCacheBean flightOrder = (IntFlightOrderCacheBean) toActivityCache;
        }
    }
}
