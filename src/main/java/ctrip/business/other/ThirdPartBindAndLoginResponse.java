/*
 * Response bean for the bind-and-login call, matched to ThirdPartBindAndLoginRequest by the same
 * service code. It returns a ticket, a user ID, the bound mobile phone and bound email, an integer
 * result and a result message, at indexes 0 to 5, all required. clone gives a copy, or null after
 * logging.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartBindAndLoginResponse extends CtripBusinessBean implements Cloneable {
    public ThirdPartBindAndLoginResponse() {
        realServiceCode = "95009501";
    }

    /**
     * Unlike ThirdPartAuthenticateResponse, this bean starts with a ticket and has no access token
     * or open ID. All of its strings default to empty rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String ticket = "";
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String uID = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedMobilePhone = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedEmail = "";
    /**
     * No codes are listed for result, so the bean itself defines no value as success.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @Override
    public ThirdPartBindAndLoginResponse clone() {
        ThirdPartBindAndLoginResponse ret;
        try {
            // Any exception from super.clone is logged and null is returned.
            ret = (ThirdPartBindAndLoginResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
