/*
 * Describes one seat class of a train for display: name, price, whether it can be sold, stock
 * count, display priority, a display string for the remaining quantity and a display style code.
 * The constructor sets a fixed realServiceCode, and clone returns a super.clone copy.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * All fields are optional. The remaining quantity appears twice: as the int seatInventory and as
 * the String seatQtyShow, which holds the front-end display text.
 */
public class TrainSeatInfoModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 座席名称
     */
    @SerializeField(format = "", require = false, index = 0, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String seatName = "";

    /**
     * 座席价格
     */
    @SerializeField(format = "", require = false, index = 1, length = 0, type = SerializeType.Price, serverType = "")
    public PriceType seatPrice = new PriceType();

    /**
     * 是否可售
     */
    @SerializeField(format = "", require = false, index = 2, length = 0, type = SerializeType.Boolean, serverType = "")
    public boolean seatBookable = false;

    /**
     * 座席库存
     */
    @SerializeField(format = "", require = false, index = 3, length = 0, type = SerializeType.Int4, serverType = "")
    public int seatInventory = 0;

    /**
     * 前台显示的顺序优先级
     */
    @SerializeField(format = "", require = false, index = 4, length = 0, type = SerializeType.Int4, serverType = "")
    public int seatPriority = 0;

    /**
     * 前台显示的剩余数量
     */
    @SerializeField(format = "", require = false, index = 5, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String seatQtyShow = "";

    /**
     * 前台显示的类型
     */
    @SerializeField(format = "", require = false, index = 6, length = 0, type = SerializeType.Int4, serverType = "")
    public int seatShowStyle = 0;

    public TrainSeatInfoModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25101401";
    }

    /**
     * Exceptions from super.clone are logged and swallowed, and the caller receives null.
     */
    @Override
    public TrainSeatInfoModel clone()
    {
        TrainSeatInfoModel obj = null;
        try
        {
            obj = (TrainSeatInfoModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
