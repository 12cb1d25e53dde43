/*
 * Records how a hotel order was originally paid: a required pay type, a required sub pay type and
 * optional guarantee text. Format attributes list payType 0 for online prepay and 1 for pay at the
 * front desk, and subPayType 1 for paying the platform, 2 for paying the hotel and 3 for switching
 * from pay-at-hotel to prepay. clone() relies on super.clone() alone because the fields are ints
 * and a string.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店订单创建原始信息项
 * 
 *
 */
public class HotelOriOrderInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelOriOrderInformationModel() {
        super();
        this.realServiceCode = "15020102";

    }

    @Override
    public HotelOriOrderInformationModel clone() {
        HotelOriOrderInformationModel bean = null;
        try {
            bean = (HotelOriOrderInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 0 =  PP-网上预付;1 =  FG-前台现付
     */
    @SerializeField(format = "0 =  PP-网上预付;1 =  FG-前台现付", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int payType = 0;

    /**
     * 1 = 付款给平台;;2 = 付款给酒店;;3 = 现转预付;
     */
    @SerializeField(format = "1 = 付款给示例平台;;2 = 付款给酒店;;3 = 现转预付;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int subPayType = 0;

    /**
     * 担保信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String guaranteeInfo = "";

}
