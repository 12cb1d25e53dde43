/*
 * Request body for looking up the comment rule for a hotel. serviceVersion and hotelDataType are
 * required and hotelID is optional. Its service code 15004101 is shared with the response.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Client请求，包体：用户点评规则查询
 * */

public class HotelOrderCommentRuleSearchRequest extends CtripBusinessBean implements Cloneable {

    public HotelOrderCommentRuleSearchRequest() {
        realServiceCode = "15004101";
    }

    @Override
    public HotelOrderCommentRuleSearchRequest clone() {
        HotelOrderCommentRuleSearchRequest cloneBean = null;
        try {
            // On any exception the log is written and null is returned.
            cloneBean = (HotelOrderCommentRuleSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return cloneBean;
    }


    //接口版本
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    //酒店ID
    @SerializeField(index = 1, type = SerializeType.Int10, require = false)
    public int hotelID = 0;

    /**
     * Its format lists only 1 and 2, while the amount calculation request's hotelDataType also
     * lists 3.
     */
    @SerializeField(index = 2, type = SerializeType.Int4, format = "1 = 国内酒店;;2 = 海外酒店;", require = true)
    public int hotelDataType = 0;//酒店数据类型: 1 = 国内酒店;;2 = 海外酒店;
}
