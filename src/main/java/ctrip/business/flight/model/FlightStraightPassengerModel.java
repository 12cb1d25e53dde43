/*
 * Holds one passenger's identity details for a booking as six annotated string fields. Every field
 * except title is marked require = true. All fields start empty, and the constructor sets the same
 * realServiceCode as FlightStraightInfoModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightStraightPassengerModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Each field is Default type with a fixed width: 32 for the name, 20 for the ID number, 10 for
	 * title, 2 for ID type and nationality, and 1 for gender.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, length = 32, serverType = "String", require = true, format = "")
	public String passengerName = "";
	@SerializeField(index = 1, type = SerializeType.Default, length = 2, serverType = "String", require = true, format = "")
	public String iDCardType = "";
	@SerializeField(index = 2, type = SerializeType.Default, length = 20, serverType = "String", require = true, format = "")
	public String iDCardNo = "";
	@SerializeField(index = 3, type = SerializeType.Default, length = 10, serverType = "String", require = false, format = "")
	public String title = "";
	@SerializeField(index = 4, type = SerializeType.Default, length = 2, serverType = "String", require = true, format = "")
	public String nationality = "";
	/**
	 * Kept as a one-character string here, while FlightSpeedySettingPassengerInfoModel keeps
	 * gender as an int.
	 */
	@SerializeField(index = 5, type = SerializeType.Default, length = 1, serverType = "String", require = true, format = "")
	public String gender = "";

	public FlightStraightPassengerModel() {
		super();
		realServiceCode = "10200201";
	}

	@Override
	public FlightStraightPassengerModel clone() {
		FlightStraightPassengerModel o = null;
		try {
			o = (FlightStraightPassengerModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
