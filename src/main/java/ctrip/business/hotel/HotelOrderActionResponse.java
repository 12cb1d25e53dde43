/*
 * Response body for the order action. It has a required boolean result, where true means success,
 * and a required resultMessage. Both start as failure and an empty string.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client响应，包体：订单动作
 */
public class HotelOrderActionResponse extends CtripBusinessBean implements Cloneable {

    //结果状态：True=成功；False=失败；
    @SerializeField(index = 0, type = SerializeType.Boolean, require = true)
    public boolean result = false;

    //操作结果说明
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true)
    public String resultMessage = "";

    public HotelOrderActionResponse() {
        this.realServiceCode = "15004001";
    }

    @Override
    public HotelOrderActionResponse clone() {
        HotelOrderActionResponse cloneBean = null;
        try {
            // The only fields are a primitive and an immutable String, so nothing is copied beyond
            // super.clone(). A failure logs the exception and returns null.
            cloneBean = (HotelOrderActionResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }
}
