/*
 * Describes one intermediate stop on a flight as three string fields: the city name plus arrival
 * and departure times. These are tagged for serialization and given a fixed realServiceCode in the
 * constructor.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightStopCityItemModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String cityName = "";
	/**
	 * The width of 14 equals the pattern length: four year digits plus two each for month, day,
	 * hour, minute and second (4+2+2+2+2+2=14). departTime uses the same width and pattern.
	 */
	@SerializeField(index = 1, type = SerializeType.Default, length = 14, serverType = "DateTime", require = false, format = "yyyyMMddHHmmss")
	public String arriveTime = "";
	@SerializeField(index = 2, type = SerializeType.Default, length = 14, serverType = "DateTime", require = false, format = "yyyyMMddHHmmss")
	public String departTime = "";

	public FlightStopCityItemModel() {
		super();
		realServiceCode = "10200301";
	}

	@Override
	public FlightStopCityItemModel clone() {
		FlightStopCityItemModel o = null;
		try {
			o = (FlightStopCityItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null when super.clone() threw; the exception is only logged.
		return o;
	}
}
