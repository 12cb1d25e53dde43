/*
 * Asks for a hotel classification search in one city and administrative district, together with
 * the service version. All three fields are required; cityID and districtID are written as Int10
 * and serviceVersion as Int4.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @名称 HotelClassificationSearch
 * @功能 酒店分类搜索
 */
public class HotelClassificationSearchRequest extends CtripBusinessBean implements Cloneable {
    public HotelClassificationSearchRequest() {
        // Same code as HotelClassificationSearchResponse, set for every instance.
        realServiceCode = "15003301";
    }

    /**
     * 服务版本号
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 0, format = "", serverType = "")
    public int serviceVersion = 0;
    /**
     * 城市ID
     */
    @SerializeField(type = SerializeType.Int10, require = true, length = 0, index = 1, format = "", serverType = "")
    public int cityID = 0;
    /**
     * 行政区域ID
     */
    @SerializeField(type = SerializeType.Int10, require = true, length = 0, index = 2, format = "", serverType = "")
    public int districtID = 0;

    @Override
    public HotelClassificationSearchRequest clone() {
        HotelClassificationSearchRequest obj = null;
        try {
            // All fields are ints, so no field needs copying after super.clone.
            obj = (HotelClassificationSearchRequest) super.clone();
        } catch (Exception e) {
            // Errors are logged, and null is returned in their place.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
