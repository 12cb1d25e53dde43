/*
 * Request bean for a data-sync search, holding a service version, a data version and a dataFor
 * selector as required 4-byte integers at indexes 0 to 2. It shares its service code with
 * SyncBussinessDataSearchResponse, and clone returns a copy or null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SyncBussinessDataSearchRequest extends CtripBusinessBean implements Cloneable {
    public SyncBussinessDataSearchRequest() {
        realServiceCode = "95100305";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int dataVersion = 0;
    /**
     * The format string lists only code 1 for dataFor, so the default of 0 is not one of the
     * listed values and must be set before sending.
     */
    @SerializeField(format = "1 = \u7279\u4ef7\u6807\u7b7e", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int dataFor = 0;

    @Override
    public SyncBussinessDataSearchRequest clone() {
        SyncBussinessDataSearchRequest ret;
        try {
            // On any exception the failure is logged and null is returned in place of a copy.
            ret = (SyncBussinessDataSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
