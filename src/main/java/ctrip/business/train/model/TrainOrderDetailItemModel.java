/*
 * Describes one train leg in an order detail: train number and type, seat type, departure and
 * arrival stations with their IDs, names and start or end flags, departure and arrival times, city
 * IDs, ticket price, service fee and the number of days to arrival. Times are kept as strings
 * annotated with length 14 and a DateTime server type. Both price fields are annotated Decimal
 * with length 16, but ticketPrice is a PriceType while saleServiceFee is a plain String. The
 * constructor fixes realServiceCode, and clone returns a copy made by super.clone alone.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Only trainID, the two station IDs, the two station flags and the two city IDs are annotated
 * require = true; the rest, including names, times and prices, are marked optional.
 */
public class TrainOrderDetailItemModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 火车编号
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, type = SerializeType.Int10)
    public int trainID = 0;

    /**
     * 车次
     */
    @SerializeField(require = false, index = 1, length = 0, type = SerializeType.Dynamic)
    public String trainName = "";

    /**
     * 车型，获取火车的简短描述，如G表示高铁
     */
    @SerializeField(require = false, index = 2, length = 0, type = SerializeType.Dynamic)
    public String trainTypeName = "";

    /**
     * 座位类型编号
     */
    @SerializeField(format = "", require = false, index = 3, length = 0, type = SerializeType.Int4)
    public int seatTypeID = 0;

    /**
     * 座位名称
     */
    @SerializeField(require = false, index = 4, length = 0, type = SerializeType.Dynamic)
    public String seatTypeName = "";

    /**
     * 出发站CRM编号
     */
    @SerializeField(format = "", require = true, index = 5, length = 0, type = SerializeType.Int4)
    public int departureStationID = 0;

    /**
     * 出发站名称
     */
    @SerializeField(require = false, index = 6, length = 0, type = SerializeType.Dynamic)
    public String departureStationName = "";

    /**
     * 出发站是否始发站
     */
    @SerializeField(require = true, index = 7, length = 0, type = SerializeType.Boolean)
    public boolean isStartStation = false;

    /**
     * 到达站CRM编号
     */
    @SerializeField(format = "", require = true, index = 8, length = 0, type = SerializeType.Int4)
    public int arrivalStationID = 0;

    /**
     * 下车站名称
     */
    @SerializeField(require = false, index = 9, length = 0, type = SerializeType.Dynamic)
    public String arrivalStationName = "";

    /**
     * 到达站是否终到站
     */
    @SerializeField(require = true, index = 10, length = 0, type = SerializeType.Boolean)
    public boolean isEndStation = false;

    /**
     * 出发时间
     */
    @SerializeField(require = false, index = 11, length = 14, type = SerializeType.Default, serverType="DateTime")
    public String departureDate = "";

    /**
     * 到达时间
     */
    @SerializeField(require = false, index = 12, length = 14, type = SerializeType.Default, serverType="DateTime")
    public String arrivalDate = "";

    /**
     * 起始城市
     */
    @SerializeField(format = "", require = true, index = 13, length = 0, type = SerializeType.Int4)
    public int departureCityID = 0;

    /**
     * 结束城市
     */
    @SerializeField(format = "", require = true, index = 14, length = 0, type = SerializeType.Int4)
    public int arrivalCityID = 0;

    /**
     * 票面价
     */
    @SerializeField(require = false, index = 15, length = 16, type = SerializeType.Decimal)
    public PriceType ticketPrice = new PriceType();

    /**
     * 代理费
     */
    @SerializeField(require = false, index = 16, length = 16, type = SerializeType.Decimal)
    public String saleServiceFee = "";

    /**
     * 到达天数
     */
    @SerializeField(format = "", require = false, index = 17, length = 4, type = SerializeType.Default, serverType="Int32")
    public int takeDays = 0;

    /**
     * Sets the same fixed service code as TrainPassengerItemModel and TrainSalePackageDetailModel,
     * so every detail item starts with it.
     */
    public TrainOrderDetailItemModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25101101";
    }

    /**
     * Nothing is handled after super.clone, so ticketPrice is carried over only as deeply as
     * super.clone copies it. The String and primitive fields need no further work because Strings
     * are immutable.
     */
    @Override
    public TrainOrderDetailItemModel clone()
    {
        TrainOrderDetailItemModel obj = null;
        try
        {
            obj = (TrainOrderDetailItemModel)super.clone();
        }
        catch (Exception e)
        {
            // A failure in super.clone is logged here rather than thrown, and the method then
            // returns null.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
