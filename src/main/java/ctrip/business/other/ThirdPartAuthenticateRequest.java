/*
 * Request bean for third-party authentication: a service version, a request token and a thirdType
 * key at indexes 0 to 2, all required. The constructor sets the service code that
 * ThirdPartAuthenticateResponse also sets. clone returns a copy, or null after logging a failure.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPartAuthenticateRequest extends CtripBusinessBean implements Cloneable {
    public ThirdPartAuthenticateRequest() {
        realServiceCode = "95009601";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String requestToken = "";
    /**
     * thirdType is a plain string. Its format attribute lists the accepted provider keys as key =
     * label pairs separated by semicolons, and the default empty string is not among them.
     */
    @SerializeField(format = "sina = \u65b0\u6d6a;hao360 = 360;msn = msn;baidu = \u767e\u5ea6;renren = \u4eba\u4eba\u7f51;alipay = \u652f\u4ed8\u5b9d;netease = \u7f51\u6613;qq = QQ;WeChat = \u5fae\u4fe1 ", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String thirdType = "";

    @Override
    public ThirdPartAuthenticateRequest clone() {
        ThirdPartAuthenticateRequest ret;
        try {
            // Any exception from super.clone is logged and null is returned.
            ret = (ThirdPartAuthenticateRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            ret = null;
        }
        return ret;
    }
}
