/*
 * Describes one flight's identity with six optional fields. The flight and carrier flight numbers
 * use the Code8 type, the airline code uses Code2, the short names are Dynamic and isShared is a
 * Boolean, with no format or server type named. clone() copies through super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBasicInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightBasicInformationModel() {
        realServiceCode = "11000802";
    }

    @SerializeField(index = 0, require = false, length = 0, type = SerializeType.Code8)
    public String flightNo = "";

    @SerializeField(index = 1, require = false, length = 0, type = SerializeType.Code2)
    public String airlineCode = "";

    @SerializeField(index = 2, require = false, length = 0, type = SerializeType.Dynamic)
    public String airlineShortName = "";

    /**
     * isShared is stored independently. Nothing in this class ties it to whether the carrier
     * fields at indexes 4 and 5 are filled.
     */
    @SerializeField(index = 3, require = false, length = 0, type = SerializeType.Boolean)
    public boolean isShared = false;

    @SerializeField(index = 4, require = false, length = 0, type = SerializeType.Code8)
    public String carrierFlightNo = "";

    @SerializeField(index = 5, require = false, length = 0, type = SerializeType.Dynamic)
    public String carrierAirlineShortName = "";

    @Override
    public FlightBasicInformationModel clone() {
        FlightBasicInformationModel obj = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned.
            obj = (FlightBasicInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }

}
