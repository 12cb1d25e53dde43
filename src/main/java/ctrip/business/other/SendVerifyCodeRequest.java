/*
 * Request bean for the verify-code service: a service version, a mobile phone number and an app
 * ID, each tagged by @SerializeField with an index from 0 to 2, a wire type and a required flag.
 * The constructor sets the service code that SendVerifyCodeResponse also sets.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SendVerifyCodeRequest extends CtripBusinessBean implements Cloneable {
    public SendVerifyCodeRequest() {
        realServiceCode = "95008501";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String mobilePhoneNumber = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int appID = 0;

    @Override
    public SendVerifyCodeRequest clone() {
        SendVerifyCodeRequest ret;
        try {
            // Any exception thrown by super.clone is logged and turns into a null result, so
            // callers must check clone's return value before using it.
            ret = (SendVerifyCodeRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
