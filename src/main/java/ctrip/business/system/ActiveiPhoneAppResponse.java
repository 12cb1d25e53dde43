/*
 * Response bean paired with ActiveiPhoneAppRequest through the same realServiceCode. Its three
 * annotated fields, at indexes 0 to 2, carry an outcome code, a message and an optional activation
 * state. clone gives a copy of the bean, or null after logging if the superclass clone throws.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ActiveiPhoneAppResponse extends CtripBusinessBean implements Cloneable {
    public ActiveiPhoneAppResponse() {
        super();
        realServiceCode = "90100001";
    }

    /**
     * The format note says 0 means success and 1 means failure. It is required.
     */
    @SerializeField(format = "0=成功，1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * The format note says 0 means not activated and 1 means activated. The default 0 matches the
     * not-activated state.
     */
    @SerializeField(format = "0=未激活，1=已激活", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int clientState = 0;

    @Override
    public ActiveiPhoneAppResponse clone() {
        ActiveiPhoneAppResponse o = null;
        try {
            o = (ActiveiPhoneAppResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
