/*
 * Request body for an order action. It carries serviceVersion, orderID and actionType, all three
 * marked required, and the actionType format lists only value 1. The constructor sets the service
 * code, and HotelOrderActionResponse uses the same code.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client请求，包体：订单动作
 */
public class HotelOrderActionRequest extends CtripBusinessBean implements Cloneable {

    //接口版本
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    //订单ID
    @SerializeField(index = 1, type = SerializeType.Int20, require = true)
    public long orderID = 0l;

    //操作类型: 1=删除；
    @SerializeField(index = 2, type = SerializeType.Int4, require = true, format = "1=删除；")
    public int actionType = 0;

    public HotelOrderActionRequest() {
        // Sets the inherited realServiceCode, so every new instance starts with it.
        this.realServiceCode = "15004001";
    }

    @Override
    public HotelOrderActionRequest clone() {
        HotelOrderActionRequest cloneBean = null;
        try {
            // If super.clone() throws, the exception is logged and cloneBean stays null, so
            // callers get null back and must check for it.
            cloneBean = (HotelOrderActionRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }
}
