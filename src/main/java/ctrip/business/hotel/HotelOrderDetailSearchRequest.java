/*
 * Request body for an order detail lookup. serviceVersion and the Int20 orderId are required;
 * orderStatus and flag are optional. Unlike the neighbouring requests, three of its fields use
 * SerializeType.Default with an explicit length and serverType Int32 instead of the named Int4 or
 * Int10 types. The format for flag lists 1, 2 and 8.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client请求，包体：订单详情查询
 */
public class HotelOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    //接口版本
    @SerializeField(index = 0, type = SerializeType.Default, length = 4, serverType = "Int32", require = true)
    public int serviceVersion = 0;

    //订单号
    @SerializeField(index = 1, type = SerializeType.Int20, require = true)
    public long orderId = 0l;

    //订单状态
    @SerializeField(index = 2, type = SerializeType.Default, length = 10, serverType = "Int32", require = false)
    public int orderStatus = 0;

    //标记: 1 = 国内酒店;2 = 惠选酒店;8 = 海外酒店
    @SerializeField(index = 3, type = SerializeType.Default, length = 4, serverType = "Int32", format = "1 = 国内酒店;2 = 惠选酒店;8 = 海外酒店", require = false)
    public int flag = 0;

    public HotelOrderDetailSearchRequest() {
        // Every instance starts with service code 15101401; this service code does not appear in
        // any other file here.
        this.realServiceCode = "15101401";
    }

    @Override
    public HotelOrderDetailSearchRequest clone() {
        HotelOrderDetailSearchRequest cloneBean = null;
        try {
            // Logs the exception and returns null on failure.
            cloneBean = (HotelOrderDetailSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }
}
