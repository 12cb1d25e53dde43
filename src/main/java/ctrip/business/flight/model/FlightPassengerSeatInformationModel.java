/*
 * Pairs a required passenger name with a required seat number tagged Code8. clone is a plain
 * super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPassengerSeatInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * FlightPassengerSeatModel holds the same name and seat pair, plus a status and a booking
     * source.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String passengerName = "";
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Code8)
    public String seatNo = "";

    public FlightPassengerSeatInformationModel() {
        super();
        this.realServiceCode = "10001301";
    }
    @Override
    public FlightPassengerSeatInformationModel clone() {
        FlightPassengerSeatInformationModel newObj = null;
        try {
            // Logs any exception and returns null.
            newObj = (FlightPassengerSeatInformationModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
