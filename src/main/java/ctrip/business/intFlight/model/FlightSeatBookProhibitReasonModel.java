/*
 * Holds a summary and a detailed text for a seat-booking restriction. Both are Dynamic strings
 * with a String server type and are optional. clone relies on super.clone and yields null after
 * logging any exception.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构FlightSeatBookProhibitReason<br>
 * 航班座位预订限制原因
 */
public class FlightSeatBookProhibitReasonModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Both texts default to the empty string, so an unset reason serializes as empty text rather
	 * than null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String seatSummary = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String seatDetail = "";


    public FlightSeatBookProhibitReasonModel() {
    	realServiceCode = "11000701";
    }

    @Override
    public FlightSeatBookProhibitReasonModel clone() {
        FlightSeatBookProhibitReasonModel o = null;
        try {
            // Only super.clone runs. On an exception, o stays null and is returned as null.
            o = (FlightSeatBookProhibitReasonModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
