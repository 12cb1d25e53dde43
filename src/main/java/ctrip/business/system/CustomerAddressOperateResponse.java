/*
 * Response bean for the address operation, sharing realServiceCode with
 * CustomerAddressOperateRequest. It returns the record id, a boolean outcome declared one unit
 * long with serverType Boolean, and a Dynamic message, none of them required. clone yields a copy,
 * or null after logging if the superclass clone throws.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerAddressOperateResponse extends CtripBusinessBean implements Cloneable {
    public CustomerAddressOperateResponse() {
        super();
        realServiceCode = "90000501";
    }

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int inforID = 0;
    /**
     * It defaults to false, so an unfilled bean reads as an unsuccessful result.
     */
    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @Override
    public CustomerAddressOperateResponse clone() {
        CustomerAddressOperateResponse o = null;
        try {
            o = (CustomerAddressOperateResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
