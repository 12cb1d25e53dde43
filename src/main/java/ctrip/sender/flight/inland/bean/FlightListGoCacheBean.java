/*
 * Cache for the outbound list of a domestic round trip. After the parent handover, a go-leg detail
 * page gets the class choice, the segments built from the selected flight, and that flight itself.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;

/**
 * 国内往返列表数据缓存类
 */
public class FlightListGoCacheBean extends FlightListBaseCacheBean {
    public FlightFilterSimpleDataModel filterClassSimpleModel = new FlightFilterSimpleDataModel();// 国内往返的去程舱等选择

    /**
     * 保存数据
     * @param act   页面跳转标记
     * @param cache 目标页面缓存
     */
    @Override
    public void saveViewData(String act, TourActivityCache cache) {
        super.saveViewData(act, cache);
        if (cache instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean nextPageCache = (FlightDetailGoCacheBean) cache;
            // The class is read from flightFilterModel.selectFlightClass, not from
            // filterClassSimpleModel; the search page sets both to the same object.
            nextPageCache.inquirePagefilterClassSimpleModel = this.flightFilterModel.selectFlightClass;// 往返的舱等设置
            nextPageCache.flightDetailGoViewModel.flightSegmentList = FlightDetailBaseSender.getFlightSegmentListWithSelectFlight(selectedInforItemModel);

            nextPageCache.selectedInforItemModel = this.selectedInforItemModel;// 往返的去程机票item
        }

    }
}
