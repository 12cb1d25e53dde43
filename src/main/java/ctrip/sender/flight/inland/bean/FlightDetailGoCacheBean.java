/*
 * Outbound flight detail bean. It keeps the detail view model, the class filter choice, the
 * selected flight item and a package segment number, and passes them on when the flow moves ahead.
 * saveViewData first runs the parent's handoff. For the return-flight list it then shares the
 * filter choice, the outbound detail, the route and the dates. For the order result it works out
 * the hotel check-in and check-out dates and the city from the first outbound segment, then builds
 * the H5 parameter model and the car request from outbound data only.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.database.HotelDBUtils;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.tourcache.TourActivityCache;

/**
 * 国内机票去程详情CacheBean
 */
public class FlightDetailGoCacheBean extends FlightDetailBaseCacheBean {
	public FlightDetailViewModel flightDetailGoViewModel;
	public FlightFilterSimpleDataModel inquirePagefilterClassSimpleModel; // 筛选使用数据
	public FlightInlandInforItemModel selectedInforItemModel; // 选中的航班信息
	public int mutiplePackageSegmentNo;

	public FlightDetailGoCacheBean() {
		flightDetailGoViewModel = new FlightDetailViewModel();
		inquirePagefilterClassSimpleModel = new FlightFilterSimpleDataModel();
		selectedInforItemModel = new FlightInlandInforItemModel();
		// Starts at -1; this class only sets this value and does not read it.
		mutiplePackageSegmentNo = -1;
	}

	@Override
	public void saveViewData(String tag, TourActivityCache tourActivityCache) {
		// The parent copies its own common data first; the branches below add the bean-specific
		// fields on top.
		super.saveViewData(tag, tourActivityCache);

		if (tourActivityCache instanceof FlightListReturnCacheBean) {
			FlightListReturnCacheBean cacheBean = (FlightListReturnCacheBean) tourActivityCache;
			// The filter model's selectFlightClass now points to this bean's object, so both beans
			// share one filter choice.
			cacheBean.flightFilterModel.selectFlightClass = inquirePagefilterClassSimpleModel;
			cacheBean.flightDetailGoViewModel = this.flightDetailGoViewModel;
			// the route and both dates: the return list's title, date strip and searches read them
			cacheBean.departCity = departCity;
			cacheBean.arriveCity = arriveCity;
			cacheBean.departDate = departDate;
			cacheBean.returnDate = returnDate;
		} else if (tourActivityCache instanceof FlightOrderResultCacheBean) {
			FlightOrderResultCacheBean cacheBean = (FlightOrderResultCacheBean) tourActivityCache;
			cacheBean.activityname = activityname;
			cacheBean.packagename = packagename;
			CityModel cityModel;
			// 取第一段去程航班的到达日期作为酒店入住日期
			FlightSegmentDetailViewModel oneSegment = new FlightSegmentDetailViewModel();
			if ((flightDetailGoViewModel.flightSegmentList != null)
					&& (flightDetailGoViewModel.flightSegmentList.size() > 0)) {
				oneSegment = flightDetailGoViewModel.flightSegmentList.get(0);
			}
			// Keeps the leading eight characters as the date, e.g. a yyyyMMddHHmmss value gives
			// yyyyMMdd. Shorter values are used as they are.
			if (oneSegment.arriveDateTime.length() > 8) {
				cacheBean.checkInDate = oneSegment.arriveDateTime.substring(0, 8);
			} else {
				cacheBean.checkInDate = oneSegment.arriveDateTime;
			}

			cacheBean.firstFlightNo = oneSegment.flightNo;
			cacheBean.firstFlightDepartTime = oneSegment.departDateTime;
			// The hotel stay is one night: check-out is the check-in date plus one day.
			cacheBean.checkOutDate = DateUtil.addDays(cacheBean.checkInDate, 1);
			cityModel = HotelDBUtils.getCityModelById(arriveCity.cityID);

			// When the city is not in the hotel database, a bare CityModel carrying only the
			// arrival city ID is used instead.
			if (cityModel == null) {
				cityModel = new CityModel();
				cityModel.cityID = arriveCity.cityID;
			}

			cacheBean.chechInCityModel = cityModel;

			// 只有去程航班，返程传null
			cacheBean.flightToH5ParamModel = getFlightToH5ParamModel(flightDetailGoViewModel, null);
			// Only outbound segments go into the car request.
			cacheBean.fillFlightCarReqModel(flightDetailGoViewModel.flightSegmentList);
			cacheBean.traceMap = traceMap;
		}
	}
}
