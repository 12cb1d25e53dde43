/*
 * Builds the request for the followed-route low price lookup. It sends only a service version and
 * a push token. clone is a plain shallow copy, which is enough because both fields are a primitive
 * and an immutable String.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightLowPriceSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票关注航线底价查询接口
     */
    public FlightLowPriceSearchRequest() {
        // The same code as FlightLowPriceSearchResponse.
        this.realServiceCode = "10399702";
    }

    @SerializeField(require = true, type = SerializeType.Int4, index = 0, length = 0, format = "", serverType = "Int32")
    public int serviceVersion = 0;

    /**
     * 推送用标识
     */
    @SerializeField(require = true, type = SerializeType.Dynamic, index = 1, length = 0, format = "", serverType = "String")
    public String deviceToken = "";

    @Override
    public FlightLowPriceSearchRequest clone() {
        FlightLowPriceSearchRequest cloneObj = null;
        try {
            // No fields need rebuilding after the shallow copy.
            cloneObj = (FlightLowPriceSearchRequest) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
