/*
 * Request bean for the data sync call under service code 15902101. It carries the client's service
 * and data versions plus a dataFor bitmask naming which data sets to sync. clone returns a field
 * copy, or null after logging if copying fails.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelHotDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int serviceVersion = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, format = "", require = true, serverType = "")
    public int dataVersion = 0;
    /**
     * Per the format text, bits combine by OR; for example 1 | 8 = 9 asks for metro lines and
     * business districts together.
     */
    @SerializeField(index = 2, length = 0, type = SerializeType.Int4, format = "1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题", require = true, serverType = "")
    public int dataFor = 0;

    public HotelHotDataSynchronizeRequest() {
        realServiceCode = "15902101";
    }

    @Override
    public HotelHotDataSynchronizeRequest clone() {
        // This stays null when super.clone() throws, so callers get null back after the exception
        // is logged.
        HotelHotDataSynchronizeRequest request = null;
        try {
            request = (HotelHotDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return request;
    }

}
