/*
 * Asks for flight information by search type, with an optional flight number, departure and
 * arrival airport codes, and a required search date. All fields are primitives or Strings, so
 * clone() uses super.clone() with no further copying. The service code string matches
 * FlightVarSearchResponse.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVarSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightVarSearchRequest() {
        this.realServiceCode = "10200401";
    }

    /**
     * The required fields are serviceVersion, searchType and searchDate; the rest are optional.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int searchType = 0;

    /**
     * Tagged with length 8 and typed String, and optional, so it can stay empty when another field
     * drives the search.
     */
    @SerializeField(format = "", index = 2, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";

    /**
     * Both airport code fields are tagged with length 3.
     */
    @SerializeField(format = "", index = 3, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String departAirportCode = "";

    @SerializeField(format = "", index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String arriveAirportCode = "";

    /**
     * Kept as text under serverType DateTime with length 8. It is required but defaults to an
     * empty string, so callers must set it.
     */
    @SerializeField(format = "", index = 5, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
    public String searchDate = "";

    @Override
    public FlightVarSearchRequest clone() {
        FlightVarSearchRequest request = null;

        try {
            // Strings are immutable, so the fields shared by the copy need no further copying.
            request = (FlightVarSearchRequest)super.clone();
        } catch (Exception e) {
            // Logged; null is returned on failure.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
