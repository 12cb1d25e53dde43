/*
 * Holds one passenger entry of an order body: display and document names, document type and
 * number, ticket type, birthday, the product and route leg the passenger belongs to, seat number,
 * actual ticket price and seat type name. TrainOrderBodyModel keeps a list of these in
 * passengersList and passes that list to BeanListCloner when it clones. The constructor sets the
 * same fixed realServiceCode as TrainOrderBodyModel.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The name, document, ticketType, birthday and routeSequence fields are annotated require = true.
 * birthday is a Dynamic string with no format given, unlike the yyyyMMdd format annotated on
 * TrainPassengerModel.
 */
public class TrainPassengerInfoModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 乘客名称
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String passengerName = "";

    /**
     * 证件姓名
     */
    @SerializeField(format = "", require = true, index = 1, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String passportName = "";

    /**
     * 证件类型
     */
    @SerializeField(format = "", require = true, index = 2, length = 0, type = SerializeType.Int4, serverType = "")
    public int passportType = 0;

    /**
     * 证件号码
     */
    @SerializeField(format = "", require = true, index = 3, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String passportNo = "";

    /**
     * 票类型 	0 为成人票,1 为儿童票
     */
    @SerializeField(format = "", require = true, index = 4, length = 0, type = SerializeType.Int4, serverType = "")
    public int ticketType = 0;

    /**
     * 出生日期
     */
    @SerializeField(format = "", require = true, index = 5, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String birthday = "";

    /**
     * 乘车人属于哪个产品0去程，1返程
     */
    @SerializeField(format = "", require = false, index = 6, length = 0, type = SerializeType.Int4, serverType = "")
    public int xProductNum = 0;

    /**
     * 联程段的第几段(多退时需要传该参数)
     */
    @SerializeField(format = "", require = true, index = 7, length = 0, type = SerializeType.Int4, serverType = "")
    public int routeSequence = 0;

    /**
     * 座位号
     */
    @SerializeField(format = "", require = false, index = 8, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String seatNo = "";

    /**
     * 实际的票价
     */
    @SerializeField(format = "", require = false, index = 9, length = 0, type = SerializeType.Price, serverType = "")
    public PriceType realTicketPrice = new PriceType();

    /**
     * 座位类型名称
     */
    @SerializeField(format = "", require = false, index = 10, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String seatTypeName = "";

    public TrainPassengerInfoModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100603";
    }

    /**
     * Returns a copy made by super.clone with nothing added, so realTicketPrice is copied only as
     * deeply as super.clone copies it. If super.clone throws, the exception is logged and null is
     * returned.
     */
    @Override
    public TrainPassengerInfoModel clone()
    {
        TrainPassengerInfoModel obj = null;
        try
        {
            obj = (TrainPassengerInfoModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
