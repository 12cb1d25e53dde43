/*
 * Request bean for an activation service. It holds a version, an operation code and two device
 * identifier strings, and tags each with SerializeField to give its index, type and whether it is
 * required. The constructor sets realServiceCode to the same value as ActiveiPhoneAppResponse,
 * which pairs the two beans. clone returns a copy, or null after logging a failure.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ActiveiPhoneAppRequest extends CtripBusinessBean implements Cloneable {
    public ActiveiPhoneAppRequest() {
        super();
        realServiceCode = "90100001";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * The format note says 0 means query and 1 means activate. This field is required, unlike
     * serviceVersion at index 0.
     */
    @SerializeField(format = "0=查询，1=激活", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operation = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String macAddress = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String iDFANum = "";

    @Override
    public ActiveiPhoneAppRequest clone() {
        // o starts as null, so if super.clone throws, the exception is logged and null is
        // returned. Callers must check the result before using it.
        ActiveiPhoneAppRequest o = null;
        try {
            o = (ActiveiPhoneAppRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
