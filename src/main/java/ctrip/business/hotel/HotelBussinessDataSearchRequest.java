/*
 * Asks for a sync of business data. It sends the current protocol version, the business-data
 * version already held, and a dataFor code naming the kind of data wanted (1 for special-price
 * tags, 2 for static business text); all three are required Int4 fields.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @名称 HotelBussinessDataSearch
 * @功能 获取业务数据
 */
public class HotelBussinessDataSearchRequest extends CtripBusinessBean implements Cloneable {
    public HotelBussinessDataSearchRequest() {
        // Uses the same service code as HotelBussinessDataSearchResponse.
        realServiceCode = "15901901";
    }

    /**
     * 当前服务协议版本
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 0, format = "", serverType = "")
    public int serviceVersion = 0;
    /**
     * 当前业务数据版本
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 1, format = "", serverType = "")
    public int dataVersion = 0;
    /**
     * 同步的业务数据类型
     */
    //1 = 特价标签;
    //2 = 静态业务话术
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 2, format = "1 = 特价标签;2 = 静态业务话术", serverType = "")
    public int dataFor = 0;

    @Override
    public HotelBussinessDataSearchRequest clone() {
        HotelBussinessDataSearchRequest obj = null;
        try {
            // Every field here is an int, so the copy from super.clone needs no further per-field
            // work.
            obj = (HotelBussinessDataSearchRequest) super.clone();
        } catch (Exception e) {
            // Logs the exception and returns null rather than throwing.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
