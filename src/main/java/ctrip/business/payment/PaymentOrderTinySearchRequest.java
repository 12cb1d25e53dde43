/*
 * Request bean for a small order lookup: it names the business line and the order ID to look up.
 * It shares its service code with PaymentOrderTinySearchResponse, which carries the answer. Its
 * three fields are annotated for serialization at indexes 0 to 2, and all are required. clone()
 * relies solely on super.clone(), as the bean holds only an int, an enum and a long.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentOrderTinySearchRequest extends CtripBusinessBean implements Cloneable {

    public PaymentOrderTinySearchRequest() {
        // Same code as PaymentOrderTinySearchResponse, which pairs this request with its reply.
        realServiceCode = "31000701";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * The format lists the codes of the enum; the longer codes sit under a shorter parent, for
     * example 101 and 102 under Flight 1, and 301 to 303 under Hotel 3. The default NULL member
     * stays until a caller sets a real line, although the field is required.
     */
    @SerializeField(format="0 = Global = 全局;"
            + "1 = Flight = 机票;"
            + "3 = Hotel = 酒店;"
            + "4 = Train = 火车票;"
            + "5 = Vacation = 旅游;"
            + "6 = District = 社区攻略;"
            + "7 = Ticket = 门票;"
            + "8 = Car = 租车;"
            + "9 = Package = 自由行(机 + 酒);"
            + "10 = Tour = 周边/当地/团队游;"
            + "11 = Group =团购;"
            + "12 = SSH = 自由行(景 + 酒);"
            + "13 = Liner=邮轮;"
            + "101 = FlightInland = 国内机票;"
            + "102 = FlightInternational = 国际机票;"
            + "301 = HotelInland = 国内酒店;"
            + "302 = HotelInternational = 海外酒店;"
            + "303 = HotelXH = 惠选酒店;"
            + "1001 = TourLocal = 周边当地游;"
            + "1002 = TourGroup = 团队游;"
            + "2001 = TravelTicket = 礼品卡售卖",
            index = 1,
            length = 0,
            require = true,
            serverType = "BasicBusinessType",
            type = SerializeType.Enum)
    public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;

    /**
     * Int20 is paired with a long field, unlike the Int4 and Int10 types used with int fields.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0L;

    @Override
    public PaymentOrderTinySearchRequest clone() {
        // Returned as null when super.clone() throws, since the exception is only logged.
        PaymentOrderTinySearchRequest bean = null;
        try {
            bean = (PaymentOrderTinySearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }
}
