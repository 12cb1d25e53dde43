/*
 * Asks for a sync of hotel city data. It sends the protocol version, the data version already
 * held, and a dataFor code for what the cities are used for (1, 2, 4 or 128 per its comment). All
 * fields are required; dataFor is written as Int10, while the two versions use Int4.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @名称 HotelCityDataSynchronize
 * @功能 酒店城市信息同步
 */
public class HotelCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable {
    public HotelCityDataSynchronizeRequest() {
        // Shares this code with HotelCityDataSynchronizeResponse.
        realServiceCode = "15902001";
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
     * 酒店城市数据的用处
     */
    //1 = 惠选;;
    //2 = 团购;;
    //4 = 酒店;;
    //128 = 海外酒店城市
    @SerializeField(type = SerializeType.Int10, require = true, length = 0, index = 2, format = "1 = 惠选;;2 = 团购;;4 = 酒店;;128 = 海外酒店城市", serverType = "")
    public int dataFor = 0;

    @Override
    public HotelCityDataSynchronizeRequest clone() {
        HotelCityDataSynchronizeRequest obj = null;
        try {
            // Only int fields exist here, so the copy from super.clone is complete on its own.
            obj = (HotelCityDataSynchronizeRequest) super.clone();
        } catch (Exception e) {
            // Any exception is logged, and the method then returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
