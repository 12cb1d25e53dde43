/*
 * Request body for checking an order against the user. It holds only the required Int20 orderID
 * and has no serviceVersion field. The constructor sets service code 15004301, which
 * HotelOrderAndUIDCheckResponse shares.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client请求，包体：酒店订单下单验证
 * */

public class HotelOrderAndUIDCheckRequest extends CtripBusinessBean implements Cloneable{

    public HotelOrderAndUIDCheckRequest() {
        realServiceCode = "15004301";
    }

    @Override
    public HotelOrderAndUIDCheckRequest clone() {
        HotelOrderAndUIDCheckRequest cloneBean = null;
        try {
            // On failure the exception is logged and null is returned.
            cloneBean = (HotelOrderAndUIDCheckRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return cloneBean;
    }

    //订单ID
    @SerializeField(index = 0, type = SerializeType.Int20, require = true)
    public long orderID = 0;

}
