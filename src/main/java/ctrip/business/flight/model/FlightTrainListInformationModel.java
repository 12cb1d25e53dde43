/*
 * Data bean for one train leg tied to a flight itinerary. It holds a leg flag, the departure and
 * arrival station names, and the depart and arrive times as strings. The SerializeField
 * annotations give each field an index from 0 to 4 and a wire type. The constructor fixes
 * realServiceCode, and clone returns a copy, or null after logging if the superclass clone throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightTrainListInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Per the format text, 1 marks the departing train (first leg of the departure) and 2 the
	 * arriving train (the leg after arrival); the default 0 matches neither.
	 */
	@SerializeField(format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departStationName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveStationName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arriveDate = "";
	public FlightTrainListInformationModel() {
		realServiceCode = "10400101";
	}
	@Override
	public FlightTrainListInformationModel clone() {
		// Stays null if super.clone throws, so a caller must check the returned value before use.
		FlightTrainListInformationModel o = null;
		try 
		{
			o = (FlightTrainListInformationModel) super.clone();
		} 
		catch (Exception e) 
		{
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
