/*
 * Request body for an order cancellation. It has required serviceVersion and orderId, plus an
 * optional free-text reason that defaults to empty. The constructor sets service code 15101501,
 * the same as HotelOrderCancelResponse.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client请求，包体：订单取消申请
 */
public class HotelOrderCancelRequest extends CtripBusinessBean implements Cloneable {

    //版本编号
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    //订单编号
    @SerializeField(index = 1, type = SerializeType.Int20, require = true)
    public long orderId = 0l;

    //原因
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
    public String reason = "";


    public HotelOrderCancelRequest() {
        this.realServiceCode = "15101501";
    }

    @Override
    public HotelOrderCancelRequest clone() {
        HotelOrderCancelRequest cloneBean = null;
        try {
            // Only primitives and a String are held, so super.clone() is the whole copy. A failure
            // logs and yields null.
            cloneBean = (HotelOrderCancelRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }


}
