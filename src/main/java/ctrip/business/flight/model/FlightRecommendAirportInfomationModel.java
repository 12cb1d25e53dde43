/*
 * Pairs a departure city and an arrival city, each as a Code3 code plus a Dynamic name. The
 * constructor sets the same realServiceCode as FlightRecommendCartridgeContentInformationModel,
 * and clone returns null after logging if super.clone throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 推荐数据，推荐列表有关信息
 */
public class FlightRecommendAirportInfomationModel extends CtripBusinessBean implements Cloneable{
	public FlightRecommendAirportInfomationModel(){
		realServiceCode = "10002601";
	}
	@Override
	public FlightRecommendAirportInfomationModel clone() {
		FlightRecommendAirportInfomationModel o = null;
		try {
			o = (FlightRecommendAirportInfomationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	
	/**
	 * A Code3 city code. It defaults to an empty string.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Code3, 
			require = false,
			index=0,
			serverType="")
	public String departCityCode = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=1,
			serverType="")
	public String departCityName = "";
	
	/**
	 * The indices used here are 0, 1, 3 and 4. No field in this class takes index 2.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Code3, 
			require = false,
			index=3,
			serverType="")
	public String arriveCityCode = "";
	
	/**
	 * The arrival name at index 4, matching departCityName at index 1.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=4,
			serverType="")
	public String arriveCityName = "";
}
