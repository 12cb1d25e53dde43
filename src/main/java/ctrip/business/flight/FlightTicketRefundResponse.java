/*
 * Holds the reply to a ticket refund: a success boolean, a message, a flag and an extension
 * string, all marked not required in their SerializeField tags. Every field is a primitive or an
 * immutable String, so clone() needs only super.clone() and no nested copying.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightTicketRefundResponse extends CtripBusinessBean implements Cloneable {

    public FlightTicketRefundResponse() {
        // Same service code string as FlightTicketRefundRequest.
        this.realServiceCode = "10400701";
    }

    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public FlightTicketRefundResponse clone() {
        FlightTicketRefundResponse response = null;

        try {
            response = (FlightTicketRefundResponse)super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned, so callers need to check
            // the result.
            ExceptionLogger.logException("Exception", e);
        }

        return response;
    }
}
