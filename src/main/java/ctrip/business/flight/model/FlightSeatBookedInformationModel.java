/*
 * Holds one booked-seat record as annotated fields: passenger name, seat number, booking source
 * and booking time. clone returns a copy, or null if cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSeatBookedInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * The constructor sets the inherited realServiceCode. The fields start as empty strings or 0
	 * rather than null.
	 */
	public FlightSeatBookedInformationModel() {
		this.realServiceCode = "10001002";
	}

	@SerializeField(index = 0, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String passengerName = "";

	@SerializeField(index = 1, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code8)
	public String seatNumber = "";

	/**
	 * The format attribute lists 1 as Mobile and 2 as Other. The default 0 is not in that list.
	 */
	@SerializeField(index = 2, require = false, length = 0, serverType = "", format = "1:Mobile;2:Other", type = SerializeType.Int4)
	public int bookSeatSource = 0;

	@SerializeField(index = 3, require = false, length = 0, serverType = "", format = "", type = SerializeType.DateTime)
	public String bookSeatTime = "";

	@Override
	public FlightSeatBookedInformationModel clone() {
		FlightSeatBookedInformationModel obj = null;
		// Any exception from super.clone is logged and swallowed, so callers get null and must
		// check for it.
		try {
			obj = (FlightSeatBookedInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}
}
