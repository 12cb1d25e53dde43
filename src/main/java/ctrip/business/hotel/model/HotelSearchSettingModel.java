/*
 * Holds a hotel search's city, district and stay dates, all required, with dates as Date-typed
 * strings. Its fields match HotelProductForBUSearchSettingModel field for field, yet it sets a
 * different realServiceCode. clone is a shallow copy, complete for ints and Strings.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店搜索
 */
public class HotelSearchSettingModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(serverType="", type= SerializeType.Int10, index=0, length=0, require=true, format="")
    public int cityID = 0;

    @SerializeField(serverType="", type= SerializeType.Int10, index=1, length=0, require=true, format="")
    public int districtID = 0;

    @SerializeField(serverType="", type= SerializeType.Date, index=2, length=0, require=true, format="")
    public String checkInDate = "";

    @SerializeField(serverType="", type= SerializeType.Date, index=3, length=0, require=true, format="")
    public String checkOutDate = "";

    public HotelSearchSettingModel() {
        realServiceCode = "15100202";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelSearchSettingModel clone() {
        HotelSearchSettingModel result = null;
        try {
            result = ((HotelSearchSettingModel) super.clone());

        } catch (Exception e) {
            // A failed super.clone is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
