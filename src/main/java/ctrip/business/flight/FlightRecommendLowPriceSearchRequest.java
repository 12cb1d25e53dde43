/*
 * Asks for low-price recommendations from a departure city, with an optional arrival city and a
 * date range. The constructor sets the service code shared with
 * FlightRecommendLowPriceSearchResponse. Every field is a primitive or a string, so clone() relies
 * on super.clone() alone.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightRecommendLowPriceSearchRequest extends CtripBusinessBean implements Cloneable {
	public FlightRecommendLowPriceSearchRequest(){
		realServiceCode = "10002601";
	}
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0)
	public int serviceVersion = 0;
	/**
	 * Only serviceVersion and this code are required. The departure code is serialized as Code3,
	 * while the arrival code below is Dynamic.
	 */
	@SerializeField(index = 1, type = SerializeType.Code3, require = true, length = 0)
	public String departCityCode = "";
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false, length = 0)
	public String arriveCityCode = "";
	/**
	 * The dates are held as strings but tagged DateTime for serialization.
	 */
	@SerializeField(index = 3, type = SerializeType.DateTime, require = false, length = 0)
	public String startDate = "";
	@SerializeField(index = 4, type = SerializeType.DateTime, require = false, length = 0)
	public String endDate = "";
	
	@Override
	public FlightRecommendLowPriceSearchRequest clone() {
		FlightRecommendLowPriceSearchRequest obj = null;
		try {
			obj = (FlightRecommendLowPriceSearchRequest)super.clone();
		} catch (Exception e) {
			// The failure is logged, and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
