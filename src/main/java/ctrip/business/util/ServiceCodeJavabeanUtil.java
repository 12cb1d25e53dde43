/*
 * Maps a service code string to the request and response bean classes used for it, each method
 * through its own chain of literal comparisons over the same six codes. The two chains must be
 * kept in step when a code is added, or one lookup will return null for it.
 */
package ctrip.business.util;

import ctrip.business.district.DistrictDetailSearchRequest;
import ctrip.business.district.DistrictDetailSearchResponse;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightListSearchResponse;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.intFlight.IntlFlightListSearchRequest;
import ctrip.business.intFlight.IntlFlightListSearchResponse;
import ctrip.business.intFlight.IntlFlightListSearchV2Request;
import ctrip.business.intFlight.IntlFlightListSearchV2Response;
import ctrip.business.train.TrainListSearchRequest;
import ctrip.business.train.TrainListSearchResponse;

public class ServiceCodeJavabeanUtil {

	/**
	 * 根据service接口ID获取相应的Request对象，未知ID返回null
	 * 
	 * @param businessCode
	 * @return Class<?> request
	 */
	public static Class<?> getRequestClassByServiceCode(String businessCode) {
		// Calling equals on the literal lets a null businessCode fall through every branch and
		// return null, like any unknown code.
		Class<?> request = null;
		if ("10400101".equals(businessCode)){//国内机票
			request = FlightListSearchRequest.class;
		}else if ("11000101".equals(businessCode)){//国际机票
			request = IntlFlightListSearchRequest.class;
		}else if ("11000102".equals(businessCode)){//国际机票v2
			request = IntlFlightListSearchV2Request.class;
		}else if ("25100101".equals(businessCode)){//火车票
			request = TrainListSearchRequest.class;
		}else if ("21000101".equals(businessCode)){//城市选择详细搜索服务
			request = DistrictDetailSearchRequest.class;
		}else if ("15100102".equals(businessCode)){//酒店
			request = HotelListSearchV2Request.class;
		}
		return request;
	}

	/**
	 * 根据service接口ID获取相应的Response对象，未知ID返回null
	 * 
	 * @param businessCode
	 * @return Class<?> response
	 */
	public static Class<?> getResponseClassByServiceCode(String businessCode) {
		// Each code pairs with the request class above; for example "10400101" gives
		// FlightListSearchResponse here and FlightListSearchRequest there.
		Class<?> response = null;
		if ("10400101".equals(businessCode)){//国内机票
			response = FlightListSearchResponse.class;
		}else if ("11000101".equals(businessCode)){//国际机票
			response = IntlFlightListSearchResponse.class;
		}else if ("11000102".equals(businessCode)){//国际机票v2
			response =IntlFlightListSearchV2Response.class;
		}else if ("25100101".equals(businessCode)){//火车票
			response = TrainListSearchResponse.class;
		}else if ("21000101".equals(businessCode)){//城市选择服务
			response = DistrictDetailSearchResponse.class;
		}else if ("15100102".equals(businessCode)){//酒店
			response = HotelListSearchV2Response.class;
		}
		return response;
	}

}
