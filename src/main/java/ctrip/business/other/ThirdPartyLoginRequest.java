/*
 * Request bean for a separate third-party login service with its own service code, shared with
 * ThirdPartyLoginResponse. It identifies the provider by an integer sourceType and the user by an
 * open ID. The device token, user ID, password and loginMode fields are optional. clone returns a
 * copy or null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartyLoginRequest extends CtripBusinessBean implements Cloneable {
    public ThirdPartyLoginRequest() {
        realServiceCode = "95006701";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * The format maps codes 1 through 9 to provider keys. The default of 0 is not in that list, so
     * sourceType must be set before sending.
     */
    @SerializeField(format = "1 = alipay = \u652f\u4ed8\u5b9d;2 = wechat = \u5fae\u4fe1;3 = sina = \u65b0\u6d6a\u5fae\u535a;4 = qq = QQ;5 = renren = \u4eba\u4eba\u7f51;6 = baidu = \u767e\u5ea6;7 = netease = \u7f51\u6613;8 = hao360 = 360;9 = msn = MSN", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int sourceType = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String openID = "";
    /**
     * The fields from index 3 to 6 are the only ones in this bean marked require = false. Each
     * defaults to an empty string or 0.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deviceToken = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String userId = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String password = "";
    /**
     * The format lists only code 0, named Login, which is also the field's default value.
     */
    @SerializeField(format = ";0 = Login = \u767b\u5f55;", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int loginMode = 0;

    @Override
    public ThirdPartyLoginRequest clone() {
        ThirdPartyLoginRequest ret;
        try {
            // Any exception from super.clone is logged and null is returned.
            ret = (ThirdPartyLoginRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
