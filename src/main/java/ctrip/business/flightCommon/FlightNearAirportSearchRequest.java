/*
 * Builds the request for airports near a location. It sends a service version plus latitude and
 * longitude, all three required. The coordinates are held as Strings but typed Decimal6, so
 * callers supply them as decimal text; both start as "". The realServiceCode matches
 * FlightNearAirportSearchResponse, and clone() is super.clone() alone.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightNearAirportSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * 纬度
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Decimal6, serverType = "")
    public String latitude = "";

    /**
     * 经度
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Decimal6, serverType = "")
    public String longitude = "";

    /**
     * The same code appears in FlightNearAirportSearchResponse.
     */
    public FlightNearAirportSearchRequest() {
        this.realServiceCode = "13002601";
    }

    @Override
    public FlightNearAirportSearchRequest clone() {
        FlightNearAirportSearchRequest object = null;
        try {
            // Every field is a primitive or a String, so no field needs reassigning after
            // super.clone().
            object = (FlightNearAirportSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
