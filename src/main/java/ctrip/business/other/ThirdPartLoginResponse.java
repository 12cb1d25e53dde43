/*
 * Response bean for the third-party login call, matched to ThirdPartLoginRequest by the same
 * service code. It returns a ticket, a user ID, an isNew flag, the bound mobile phone and bound
 * email, an integer result and a result message, at indexes 0 to 6, all required.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartLoginResponse extends CtripBusinessBean implements Cloneable {
    public ThirdPartLoginResponse() {
        realServiceCode = "95009101";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String ticket = "";
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String uID = "";
    /**
     * isNew sits at index 2 between uID and bindedMobilePhone. Because of it, the later fields are
     * shifted by one compared with ThirdPartBindAndLoginResponse. It defaults to false.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isNew = false;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedMobilePhone = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String bindedEmail = "";
    /**
     * No result codes are listed in the format, so the bean does not define which value means
     * success.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @Override
    public ThirdPartLoginResponse clone() {
        ThirdPartLoginResponse ret;
        try {
            // Any exception is logged and null is returned, so callers must handle a null copy.
            ret = (ThirdPartLoginResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
