/*
 * Request bean for searching non-travel orders, paired with CustomerNonTravelOrderSearchResponse
 * via realServiceCode. It has just two fields, both required: serviceVersion at length 4 and flag
 * at length 10. clone copies it, or returns null after logging a failure.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerNonTravelOrderSearchRequest extends CtripBusinessBean implements Cloneable {
    public CustomerNonTravelOrderSearchRequest() {
        super();
        realServiceCode = "90300101";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    /**
     * Unlike in the coupon and nearby requests, flag is required here.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @Override
    public CustomerNonTravelOrderSearchRequest clone() {
        CustomerNonTravelOrderSearchRequest o = null;
        try {
            o = (CustomerNonTravelOrderSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
