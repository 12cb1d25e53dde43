/*
 * Return flight detail bean. It holds both the outbound and return detail view models, a temporary
 * combined policy model and a package segment number. saveViewData runs the parent's handoff first
 * and only adds data when the target is FlightOrderResultCacheBean. The hotel check-in date and
 * the first flight number and departure time come from the first outbound segment, not the return
 * one, and the stay lasts one night. The H5 parameter model gets both legs, and the car request is
 * filled from outbound segments and then return segments.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.database.HotelDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.tourcache.TourActivityCache;

/**
 * 国内机票返程详情CacheBean
 */
public class FlightDetailReturnCacheBean extends FlightDetailBaseCacheBean {
    public FlightDetailViewModel flightDetailGoViewModel;
    public FlightDetailViewModel flightDetailReturnViewModel;

    public FlightPolicyInfoViewModel flightCombineTempViewModel;//临时组合
    public int mutiplePackageSegmentNo;

    public FlightDetailReturnCacheBean() {
        flightDetailGoViewModel = new FlightDetailViewModel();
        flightDetailReturnViewModel = new FlightDetailViewModel();

        flightCombineTempViewModel = new FlightPolicyInfoViewModel();
        // Starts at -1; this class only sets this value and does not read it.
        mutiplePackageSegmentNo = -1;
    }

    @Override
    public void saveViewData(String tag, TourActivityCache tourActivityCache) {
        super.saveViewData(tag, tourActivityCache);

        if (tourActivityCache instanceof FlightOrderResultCacheBean) {
            FlightOrderResultCacheBean cacheBean = (FlightOrderResultCacheBean) tourActivityCache;
            CityModel cityModel;
            // 取第一段去程航班的到达日期作为酒店入住日期
            FlightSegmentDetailViewModel oneSegment = new FlightSegmentDetailViewModel();
            if ((flightDetailGoViewModel.flightSegmentList != null) && (flightDetailGoViewModel.flightSegmentList.size() > 0)) {
                oneSegment = flightDetailGoViewModel.flightSegmentList.get(0);
            }
            // Keeps the leading eight characters (yyyyMMdd out of yyyyMMddHHmmss); shorter values
            // are used as they are.
            if (oneSegment.arriveDateTime.length() > 8) {
                cacheBean.checkInDate = oneSegment.arriveDateTime.substring(0, 8);
            } else {
                cacheBean.checkInDate = oneSegment.arriveDateTime;
            }

            cacheBean.firstFlightNo = oneSegment.flightNo;
            cacheBean.firstFlightDepartTime = oneSegment.departDateTime;
            cacheBean.checkOutDate = DateUtil.addDays(cacheBean.checkInDate, 1);
            cityModel = HotelDBUtils.getCityModelById(arriveCity.cityID);

            // Falls back to a CityModel carrying only the arrival city ID when the hotel database
            // has no match.
            if (cityModel == null) {
                cityModel = new CityModel();
                cityModel.cityID = arriveCity.cityID;
            }

            cacheBean.chechInCityModel = cityModel;

            cacheBean.flightToH5ParamModel = getFlightToH5ParamModel(flightDetailGoViewModel, flightDetailReturnViewModel);
            // Called twice, outbound then return, so the car request receives the segments of both
            // legs in that order.
            cacheBean.fillFlightCarReqModel(flightDetailGoViewModel.flightSegmentList);
            cacheBean.fillFlightCarReqModel(flightDetailReturnViewModel.flightSegmentList);
            cacheBean.traceMap = traceMap;
        }
    }

}
