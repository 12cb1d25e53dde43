/*
 * Describes one seat row entry: a row number, a seat status code and a deck code. clone returns a
 * copy, or null if cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSeatRowModel extends CtripBusinessBean implements Cloneable {

	public FlightSeatRowModel() {
		this.realServiceCode = "10001102";
	}

	@SerializeField(index = 0, require = false, length = 0, serverType = "", format = "", type = SerializeType.Code8)
	public String seatRowNo = "";

	/**
	 * The format lists codes 1 to 5: 1 is booked by another passenger, 2 bookable, 3 not bookable,
	 * 4 not a seat, and 5 reserved as the passenger's own pick. The default 0 is not listed.
	 */
	@SerializeField(index = 1, require = false, length = 0, serverType = "", format = "1=L=已被其他乘客预订的座位      ;2=E=可以接受预订的座位            ;3=D=不能接受预订的座位;4=NA=非座位（非B、L、E、D都为4）;5=B=预留座位（乘机人自己已选座位)", type = SerializeType.Int4)
	public int status = 0;

	/**
	 * deck is the only field here marked require = true. Its format gives 1 for the upper deck and
	 * 2 for the lower deck.
	 */
	@SerializeField(index = 2, require = true, length = 0, serverType = "", format = "1=U=上舱;2=M=下舱", type = SerializeType.Int4)
	public int deck = 0;

	@Override
	public FlightSeatRowModel clone() {
		FlightSeatRowModel obj = null;
		try {
			obj = (FlightSeatRowModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}
}
