/*
 * Holds one passenger's settings as public fields that start at empty strings or zero rather than
 * null, each tagged with a SerializeField annotation. The annotation gives the field's index (0
 * through 10 with no gaps), encoding kind, width, server type and format. The constructor writes a
 * fixed realServiceCode into the inherited field, and clone returns a copy through super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSpeedySettingPassengerInfoModel extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Default-typed fields carry a fixed width in length, such as 10 here against 4 for
	 * passportType, while Dynamic fields such as passengerName leave length at 0.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, length = 10, serverType = "Int32", require = false, format = "")
	public int passengerId = 0;
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, serverType = "String", require = false, format = "")
	public String passengerName = "";
	/**
	 * Stored as text although its serverType is DateTime; the annotation fixes the width at 8 and
	 * leaves format empty.
	 */
	@SerializeField(index = 2, type = SerializeType.Default, length = 8, serverType = "DateTime", require = false, format = "")
	public String birthDay = "";
	@SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, serverType = "String", require = false, format = "")
	public String passportNo = "";
	@SerializeField(index = 4, type = SerializeType.Default, length = 4, serverType = "Int32", require = false, format = "")
	public int passportType = 0;
	@SerializeField(index = 5, type = SerializeType.Dynamic, length = 0, serverType = "String", require = false, format = "")
	public String telephone = "";
	@SerializeField(index = 6, type = SerializeType.Dynamic, length = 0, serverType = "String", require = false, format = "")
	public String fFPCardNo1 = "";
	@SerializeField(index = 7, type = SerializeType.Dynamic, length = 0, serverType = "String", require = false, format = "")
	public String fFPCardNo2 = "";
	@SerializeField(index = 8, type = SerializeType.Default, length = 1, serverType = "Int32", require = false, format = "")
	public int gender = 0;
	@SerializeField(index = 9, type = SerializeType.Default, length = 4, serverType = "Int32", require = false, format = "")
	public int insuranceNum = 0;
	@SerializeField(index = 10, type = SerializeType.Default, length = 2, serverType = "String", require = false, format = "")
	public String nationality = "";

	public FlightSpeedySettingPassengerInfoModel() {
		super();
		// Assigned after super(), so this value replaces whatever the base constructor left in
		// realServiceCode.
		realServiceCode = "10500301";
	}

	@Override
	public FlightSpeedySettingPassengerInfoModel clone() {
		FlightSpeedySettingPassengerInfoModel o = null;
		try {
			o = (FlightSpeedySettingPassengerInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
