/*
 * Holds the attend reply: a result boolean and a message, both optional. With only a primitive and
 * a String, clone() relies on super.clone() alone.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVarAttendResponse extends CtripBusinessBean implements Cloneable {

    public FlightVarAttendResponse() {
        // Same service code string as FlightVarAttendRequest.
        this.realServiceCode = "10400001";
    }

    @SerializeField(index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String resultMessage = "";

    @Override
    public FlightVarAttendResponse clone() {
        FlightVarAttendResponse response = null;

        try {
            // No nested copying is needed, because a boolean and an immutable String are the only
            // fields.
            response = (FlightVarAttendResponse)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
