/*
 * Records one passenger's chosen seat as a name plus column and row strings. All three fields are
 * marked require = true and start empty, and the constructor sets a fixed realServiceCode.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubmitSeatInformationModel extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, serverType = "", require = true, format = "")
	public String passengerName = "";
	/**
	 * The seat column and row are both Code8 strings, not ints, even though a row is usually
	 * numeric.
	 */
	@SerializeField(index = 1, type = SerializeType.Code8, length = 0, serverType = "", require = true, format = "")
	public String seatColumnNo = "";
	@SerializeField(index = 2, type = SerializeType.Code8, length = 0, serverType = "", require = true, format = "")
	public String seatRowNo = "";

	public FlightSubmitSeatInformationModel() {
		super();
		realServiceCode = "10001202";
	}

	@Override
	public FlightSubmitSeatInformationModel clone() {
		FlightSubmitSeatInformationModel o = null;
		try {
			o = (FlightSubmitSeatInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
