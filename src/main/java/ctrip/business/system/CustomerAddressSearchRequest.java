/*
 * Request bean for searching customer addresses, linked to CustomerAddressSearchResponse by the
 * same realServiceCode. Only serviceVersion is required. inforID and pageIndex are optional Int32
 * fields of length 10 and 4.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerAddressSearchRequest extends CtripBusinessBean implements Cloneable {
    public CustomerAddressSearchRequest() {
        super();
        realServiceCode = "90000401";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int inforID = 0;
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    @Override
    public CustomerAddressSearchRequest clone() {
        // If super.clone throws, the failure is logged and null is returned instead of a copy.
        CustomerAddressSearchRequest o = null;
        try {
            o = (CustomerAddressSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
