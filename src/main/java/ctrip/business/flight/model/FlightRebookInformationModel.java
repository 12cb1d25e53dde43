/*
 * Holds one passenger's rebooked flight: the passenger name, flight number, departure and arrival
 * times and stop city name. The fields are serialized at indices 0 to 4. The constructor sets a
 * realServiceCode shared with FlightRePayInfoInOrderDetailModel, and clone returns null on
 * failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 补订航班信息类
 */
public class FlightRebookInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightRebookInformationModel() {
		realServiceCode = "10200301";
	}
	/**
	 * Any exception from super.clone is logged, and null is returned.
	 */
	@Override
	public FlightRebookInformationModel clone() {
		FlightRebookInformationModel o = null;
		try {
			o = (FlightRebookInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=0,
			serverType="")
	public String passengerName = "";
	
	/**
	 * A Code8 string that defaults to empty.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Code8, 
			require = false,
			index=1,
			serverType="")
	public String flightNo = "";
	
	/**
	 * The departure and arrival times are DateTime values kept as Strings, empty until set.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=2,
			serverType="")
	public String departDate = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=3,
			serverType="")
	public String arrivalDate = "";
	
	/**
	 * Dynamic-length text for the stop city. It is empty when there is no value.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=4,
			serverType="")
	public String stopCityName = "";
}
