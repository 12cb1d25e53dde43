/*
 * Response bean for the same service code as SendVerifyCodeRequest. It holds a maximum send count,
 * a remaining send count, an integer result and a result message, at indexes 0 to 3, all marked
 * required. clone either returns a copy or logs the failure and returns null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SendVerifyCodeResponse extends CtripBusinessBean implements Cloneable {
    public SendVerifyCodeResponse() {
        realServiceCode = "95008501";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int maxSendTimes = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int leftSendTimes = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @Override
    public SendVerifyCodeResponse clone() {
        SendVerifyCodeResponse ret;
        try {
            // A failure here is logged rather than rethrown, and the caller gets null back.
            ret = (SendVerifyCodeResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
