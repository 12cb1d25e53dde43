/*
 * Builds the request for the change details of a single order. It sends a service version and a
 * long order ID serialized as Int20, and both are required. Its realServiceCode equals the value
 * in FlightModifyDetailInfoSearchResponse. clone() uses super.clone() alone because both fields
 * are primitives; on failure it logs the error and returns null.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightModifyDetailInfoSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int20, serverType = "")
    public long orderID = 0;

    /**
     * The same code string is set by FlightModifyDetailInfoSearchResponse.
     */
    public FlightModifyDetailInfoSearchRequest() {
        this.realServiceCode = "13002701";
    }

    @Override
    public FlightModifyDetailInfoSearchRequest clone() {
        FlightModifyDetailInfoSearchRequest object = null;
        try {
            object = (FlightModifyDetailInfoSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
