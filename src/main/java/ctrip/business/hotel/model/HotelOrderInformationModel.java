/*
 * Summarizes one hotel order for display: hotel and room names, room quantity, check-in and
 * check-out dates, and the guest names. All six fields are required, the dates are strings tagged
 * DateTime, and clone() copies nothing beyond super.clone() because every field is an int or a
 * string.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店订单信息项
 * 
 *
 */
public class HotelOrderInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelOrderInformationModel() {
        super();
        this.realServiceCode = "15004301";

    }

    @Override
    public HotelOrderInformationModel clone() {
        // Stays null unless super.clone() returns, and that null is what the method hands back on
        // failure.
        HotelOrderInformationModel bean = null;
        try {
            bean = (HotelOrderInformationModel) super.clone();
        } catch (Exception e) {
            // The failure is logged, so clone() returns null instead of throwing.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 酒店名称
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String hotelName = "";

    /**
     * 房型名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String roomName = "";

    /**
     * 数量
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;

    /**
     * 入住日期
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String checkInDate = "";

    /**
     * 离店日期
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String checkOutDate = "";

    /**
     * 客户姓名
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String clients = "";

}
