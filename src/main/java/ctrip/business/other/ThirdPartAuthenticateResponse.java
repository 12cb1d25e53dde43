/*
 * Response bean for third-party authentication, matched to ThirdPartAuthenticateRequest by the
 * same service code. It carries an access token, an open ID, a user ID, the bound mobile phone and
 * bound email, an integer result and a result message, at indexes 0 to 6. All seven fields are
 * required and have non-null defaults.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartAuthenticateResponse extends CtripBusinessBean implements Cloneable {
    public ThirdPartAuthenticateResponse() {
        realServiceCode = "95009601";
    }

    /**
     * Each string field starts as an empty string rather than null, so code reading an unfilled
     * bean sees empty values instead of getting a NullPointerException.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String accessToken = "";
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String openID = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String uID = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedMobilePhone = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedEmail = "";
    /**
     * result is an Int32 on the server side. No codes are listed in its format, so its meaning is
     * not defined in this bean.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @Override
    public ThirdPartAuthenticateResponse clone() {
        ThirdPartAuthenticateResponse ret;
        try {
            // Any exception is logged and null is returned, so callers must handle a null copy.
            ret = (ThirdPartAuthenticateResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
