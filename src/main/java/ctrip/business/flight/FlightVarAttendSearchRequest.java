/*
 * Asks for attended flights using a service version, a device token and a search date, all
 * required. Only primitives and Strings are held, so clone() uses super.clone() alone. The service
 * code string matches FlightVarAttendSearchResponse.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVarAttendSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightVarAttendSearchRequest() {
        // Same service code string as FlightVarAttendSearchResponse.
        this.realServiceCode = "10200801";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";

    /**
     * Held as text but tagged with serializer type DateTime. It is required yet defaults to an
     * empty string, so callers need to fill it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String searchDate = "";

    @Override
    public FlightVarAttendSearchRequest clone() {
        FlightVarAttendSearchRequest request = null;

        try {
            request = (FlightVarAttendSearchRequest)super.clone();
        } catch (Exception e) {
            // Logged; null comes back if cloning fails.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
