/*
 * Describes one passenger's ticket inside an order detail: names and identity number, the
 * per-passenger order ticket ID, whether the ticket can be returned, status code and remark, the
 * seat actually assigned, an itinerary type, the price actually charged and the ticket type. The
 * constructor applies the same fixed realServiceCode as TrainOrderDetailItemModel, and clone
 * relies on super.clone alone.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Only dealTicketPrice and ticketType are annotated require = true. ticketType's value key sits in
 * the annotation's format attribute rather than a date or number pattern. Of the Int32 fields,
 * orderTicketId declares length 10 and the others length 4.
 */
public class TrainPassengerItemModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 乘客姓名
     */
    @SerializeField(require = false, index = 0, length = 0, type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * 证件上的姓名
     */
    @SerializeField(require = false, index = 1, length = 0, type = SerializeType.Dynamic)
    public String iDCardName = "";

    /**
     * 身份证明号码
     */
    @SerializeField(require = false, index = 2, length = 0, type = SerializeType.Dynamic)
    public String iDCardNumber = "";

    /**
     * 乘客订票号
     */
    @SerializeField(format = "", require = false, index = 3, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int orderTicketId = 0;

    /**
     * 是否可退
     */
    @SerializeField(require = false, index = 4, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean enableReturnTicket = false;

    /**
     * 票状态
     */
    @SerializeField(format = "", require = false, index = 5, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int ticketStatueCode = 0;

    /**
     * 票状态说明描述
     */
    @SerializeField(require = false, index = 6, length = 0, type = SerializeType.Dynamic)
    public String ticketStatueRemark = "";

    /**
     * 实际出票时座位号
     */
    @SerializeField(require = false, index = 7, length = 0, type = SerializeType.Dynamic)
    public String dealSeatNo = "";

    /**
     * 联程信息
     */
    @SerializeField(format = "", require = false, index = 8, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int itineraryType = 0;

    /**
     * 实际出票价格
     */
    @SerializeField(require = true, index = 9, length = 0, type = SerializeType.Price)
    public PriceType dealTicketPrice = new PriceType();

    /**
     * 0 = 成人; 1 = 儿童;
     */
    @SerializeField(format = "0 = 成人; 1 = 儿童;", require = true, index = 10, length = 0, type = SerializeType.Int4)
    public int ticketType = 0;

    public TrainPassengerItemModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25101101";
    }

    /**
     * When super.clone throws, the exception is logged and null comes back to the caller, so
     * callers must check the result.
     */
    @Override
    public TrainPassengerItemModel clone()
    {
        TrainPassengerItemModel obj = null;
        try
        {
            obj = (TrainPassengerItemModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
