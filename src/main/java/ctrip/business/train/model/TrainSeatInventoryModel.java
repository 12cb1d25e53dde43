/*
 * Holds inventory for one seat type: seat name, whether it can be booked, price and remaining
 * stock, all optional. The constructor sets a fixed realServiceCode, and clone returns a copy from
 * super.clone.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Compared with TrainSeatInfoModel, it carries the same name, bookable, price and stock data but
 * none of the priority, quantity text or style fields.
 */
public class TrainSeatInventoryModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 座位名称
     */
    @SerializeField(format = "", require = false, index = 0, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String seatName = "";

    /**
     * 是否可售
     */
    @SerializeField(format = "", require = false, index = 1, length = 0, type = SerializeType.Boolean, serverType = "")
    public boolean isBookable = false;

    /**
     * 座位价格
     */
    @SerializeField(format = "", require = false, index = 2, length = 0, type = SerializeType.Price, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 座位库存
     */
    @SerializeField(format = "", require = false, index = 3, length = 0, type = SerializeType.Int4, serverType = "")
    public int inventory = 0;

    public TrainSeatInventoryModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100302";
    }

    /**
     * On failure the exception is only logged and null is returned.
     */
    @Override
    public TrainSeatInventoryModel clone()
    {
        TrainSeatInventoryModel obj = null;
        try
        {
            obj = (TrainSeatInventoryModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
