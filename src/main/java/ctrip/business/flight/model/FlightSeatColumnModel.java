/*
 * Represents one seat column: a column number plus a list of seat row models. clone copies the
 * bean, then replaces the row list with the result of BeanListCloner.cloneBeans.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightSeatColumnModel extends CtripBusinessBean implements
		Cloneable {

	public FlightSeatColumnModel() {
		// FlightSeatRowModel sets this same realServiceCode.
		this.realServiceCode = "10001102";
	}

	@SerializeField(index = 0, require = false, length = 0, serverType = "", format = "", type = SerializeType.Dynamic)
	public String seatColumnNo = "";

	/**
	 * serverType FlightSeatRow names the element type, which matches FlightSeatRowModel.
	 */
	@SerializeField(index = 1, require = false, length = 0, serverType = "FlightSeatRow", format = "", type = SerializeType.List)
	public ArrayList<FlightSeatRowModel> seatRowList = new ArrayList<FlightSeatRowModel>();

	@Override
	public FlightSeatColumnModel clone() {
		FlightSeatColumnModel obj = null;
		try {
			obj = (FlightSeatColumnModel) super.clone();
			// If this call throws, obj is already set, so the returned copy keeps the list
			// reference taken by super.clone.
			obj.seatRowList = BeanListCloner.cloneBeans(this.seatRowList);
		} catch (Exception e) {
			ExceptionLogger.logException(
					"Exception", e);
		}
		return obj;
	}
}
