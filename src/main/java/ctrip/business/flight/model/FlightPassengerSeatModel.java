/*
 * Tracks a passenger's seat selection: name, status, seat number and booking source. Only name and
 * status are required, so seatNumber may stay empty while a passenger has yet to choose a seat.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPassengerSeatModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     * Per the format, 1 means awaiting selection and 2 means already selected. The start value, 0,
     * is neither.
     */
    @SerializeField(format = "1:待选座乘客 2：已选坐乘客", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int seatStatus = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String seatNumber = "";
    /**
     * Per the format, 1 is Mobile and 2 is Other. The field stays 0 until set.
     */
    @SerializeField(format = "1:Mobile;2:Other", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int bookSeatSource = 0;

    public FlightPassengerSeatModel() {
        super();
        this.realServiceCode = "10200301";
    }
    @Override
    public FlightPassengerSeatModel clone() {
        FlightPassengerSeatModel newObj = null;
        try {
            // Every field is a String or an int, so super.clone() covers them. Failures are logged
            // and null is returned.
            newObj = (FlightPassengerSeatModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
