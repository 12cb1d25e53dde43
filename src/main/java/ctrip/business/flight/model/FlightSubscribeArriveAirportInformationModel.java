/*
 * Holds the arrival city and airport for a flight subscription as five annotated strings that all
 * start empty. None of them is required. The constructor uses the same realServiceCode as the
 * other FlightSubscribe models in this package.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubscribeArriveAirportInformationModel extends
		CtripBusinessBean implements Cloneable {
	/**
	 * cityCode and airportCode are Code3 fields, while the three name fields are Dynamic.
	 */
	@SerializeField(index = 0, type = SerializeType.Code3, length = 0, serverType = "", require = false, format = "")
	public String cityCode = "";
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String cityName = "";
	@SerializeField(index = 2, type = SerializeType.Code3, length = 0, serverType = "", require = false, format = "")
	public String airportCode = "";
	@SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String airportShortName = "";
	@SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String buildingShortName = "";

	public FlightSubscribeArriveAirportInformationModel() {
		super();
		// FlightSubscribeBasicInformationModel, FlightSubscribeClassInformationModel and
		// FlightSubscribeCraftTypeInformationModel set this same value.
		realServiceCode = "10399702";
	}

	@Override
	public FlightSubscribeArriveAirportInformationModel clone() {
		FlightSubscribeArriveAirportInformationModel o = null;
		try {
			o = (FlightSubscribeArriveAirportInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
