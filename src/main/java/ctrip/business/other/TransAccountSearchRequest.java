/*
 * Request bean for the account search service whose only field is a required service version, with
 * clone returning a copy or null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TransAccountSearchRequest extends CtripBusinessBean implements Cloneable {
    public TransAccountSearchRequest() {
        realServiceCode = "95004801";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    @Override
    public TransAccountSearchRequest clone() {
        TransAccountSearchRequest ret;
        try {
            // Any exception from super.clone is logged and null is returned, so callers must check
            // for null.
            ret = (TransAccountSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
