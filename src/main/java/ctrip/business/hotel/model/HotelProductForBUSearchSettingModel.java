/*
 * Holds a hotel query's city, district and stay dates, all required, with dates kept as strings
 * under the Date serialization type. It has the same fields as HotelSearchSettingModel but a
 * different realServiceCode. clone is a shallow copy, complete because the fields are ints and
 * Strings.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店查询条件
 */
public class HotelProductForBUSearchSettingModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(serverType="", type= SerializeType.Int10, index=0, length=0, require=true, format="")
    public int cityID = 0;

    @SerializeField(serverType="", type= SerializeType.Int10, index=1, length=0, require=true, format="")
    public int districtID = 0;

    /**
     * The dates are strings, so nothing here checks their format or that check-out falls after
     * check-in.
     */
    @SerializeField(serverType="", type= SerializeType.Date, index=2, length=0, require=true, format="")
    public String checkInDate = "";

    @SerializeField(serverType="", type= SerializeType.Date, index=3, length=0, require=true, format="")
    public String checkOutDate = "";

    public HotelProductForBUSearchSettingModel() {
        realServiceCode = "15004401";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelProductForBUSearchSettingModel clone() {
        HotelProductForBUSearchSettingModel result = null;
        try {
            result = ((HotelProductForBUSearchSettingModel) super.clone());

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
