/*
 * List-side version of FlightBasicInformationModel holding only its first three fields, with the
 * same indexes and the same Code8, Code2 and Dynamic types. The annotations spell out empty format
 * and serverType values. The constructor sets its own service code, and clone() copies through
 * super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBasicListInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightBasicListInformationModel() {
        realServiceCode = "11000102";
    }

    @SerializeField(index = 0, require = false, length = 0, type = SerializeType.Code8, format = "", serverType = "")
    public String flightNo = "";

    @SerializeField(index = 1, require = false, length = 0, type = SerializeType.Code2, format = "", serverType = "")
    public String airlineCode = "";

    @SerializeField(index = 2, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "")
    public String airlineShortName = "";

    @Override
    public FlightBasicListInformationModel clone() {
        FlightBasicListInformationModel obj = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned.
            obj = (FlightBasicListInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }

}
