/*
 * Response body for an order cancellation. result is true on success, and resultMessage carries
 * the accompanying text.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client响应，包体：订单取消申请
 */
public class HotelOrderCancelResponse extends CtripBusinessBean implements Cloneable {

    //值=true,表示成功
    @SerializeField(index = 0, type = SerializeType.Boolean, require = true)
    public boolean result = false;

    /**
     * Marked optional here, whereas HotelOrderActionResponse marks its resultMessage required.
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false)
    public String resultMessage = "";


    public HotelOrderCancelResponse() {
        this.realServiceCode = "15101501";
    }

    @Override
    public HotelOrderCancelResponse clone() {
        HotelOrderCancelResponse cloneBean = null;
        try {
            // Logs the exception and returns null if super.clone() throws.
            cloneBean = (HotelOrderCancelResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }
}
