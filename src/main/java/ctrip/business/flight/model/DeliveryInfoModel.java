/*
 * Holds the ticket delivery details for an order: area, city, town and address ids, the address
 * text, delivery time, airport, fee, payment type and a nested BspetInfoModel. Clone makes a
 * separate copy of the nested model when it is not null, and logs any failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 送票到家信息
 * 
 */
public class DeliveryInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Dynamic)
    public String sendSite = ""; // 送票区域

    @SerializeField(index = 1, length = 3, require = true, serverType = "String", type = SerializeType.Default)
    public String sendTicketCityCode = ""; // 送票城市三字码

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cantonId = 0; // 送票城镇id

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int addressId = 0; // 送票地址id

    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    public String address = ""; // 送票地址

    /**
     * Stored as a string of length 14 with serverType DateTime, which fits the YYYYMMDDHHMMSS
     * pattern declared in FlightAttendInformationModel: 4+2+2+2+2+2 = 14 characters.
     */
    @SerializeField(index = 5, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String sendTicketDate = ""; // 送票时间

    @SerializeField(index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String airPortCode = ""; // 机场三字码

    /**
     * A PriceType field annotated with serverType Int32 and length 10, unlike the Decimal
     * PriceType fields of ChildPolicyModel.
     */
    @SerializeField(format = "", index = 7, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public PriceType sendFee = new PriceType(); // 送票费用

    /**
     * Per the format, 0 is normal payment and 1 is payment with points.
     */
    @SerializeField(format = "0表示普通，1表示积分抵扣  ", index = 8, length = 0, require = false, type = SerializeType.Int4)
    public int deliveryPayType = 0;

    /**
     * Typed Class here, not NullableClass as in ChildPolicyModel.
     */
    @SerializeField(index = 9, require = false, serverType = "BspetInfo", type = SerializeType.Class)
    public BspetInfoModel bspetModel = new BspetInfoModel();// bs实体

    public DeliveryInfoModel() {
        realServiceCode = "10401001";
    }

    @Override
    public DeliveryInfoModel clone() {
        DeliveryInfoModel dest = null;
        try {
            dest = (DeliveryInfoModel) super.clone();
            if (bspetModel != null)
                dest.bspetModel = bspetModel.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return dest;
    }
}
