/*
 * Builds the request that records the user's agreement to a change order. It sends a required
 * service version and an optional long changeOrderID serialized as Int20. Its realServiceCode
 * matches FlightModifyUserAgreeSubmitResponse. clone() is super.clone() alone because both fields
 * are primitives; a failure is logged and null is returned.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightModifyUserAgreeSubmitRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * 改签订单ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int20, serverType = "")
    public long changeOrderID = 0;

    public FlightModifyUserAgreeSubmitRequest() {
        // FlightModifyUserAgreeSubmitResponse sets this same code.
        this.realServiceCode = "13002801";
    }

    @Override
    public FlightModifyUserAgreeSubmitRequest clone() {
        FlightModifyUserAgreeSubmitRequest object = null;
        try {
            object = (FlightModifyUserAgreeSubmitRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
