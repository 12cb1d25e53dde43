/*
 * Holds one rebate or promotion entry for a room: a numeric category, a percentage-or-cash mode, a
 * currency code, an average value, a total as a PriceType, and display text. The format strings on
 * type and calculatEType list their allowed codes. Every field is marked require = true. The
 * constructor gives each field an empty, zero or NULL value, and clone copies nothing beyond
 * super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelCalculatTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：RoomTicketGiftInfo
 * 类注释：返利信息
 */
public class RoomTicketGiftInfoModel extends CtripBusinessBean implements Cloneable{

    /**
     * 成员变量：类别:1 = L限额抵用券;;2 = U非限额抵用券;;3 = R酒店游票任我住; ;4 = T酒店游票任我游;;5 = S酒店游票任我行; ;6 = C需要消费券的返现;;7 = D不需要消费券的返现;;8 = 立减;;9 = 促销;;10 = 礼物；;11 = 可用优惠券
     */
    @SerializeField(format = "1 = L限额抵用券;;2 = U非限额抵用券;;3 = R酒店游票任我住; ;4 = T酒店游票任我游;;5 = S酒店游票任我行; ;6 = C需要消费券的返现;;7 = D不需要消费券的返现;;8 = 立减;;9 = 促销;;10 = 礼物；;11 = 可用优惠券", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int type;

    /**
     * 成员变量：返利类型 ：百分比或者现金
     */
    @SerializeField(format = "1=Percent=百分比;2=Cash=现金", index = 1, length = 0, require = true, serverType = "HotelCalculatType", type = SerializeType.Enum)
    public HotelCalculatTypeEnum calculatEType;

    /**
     * 成员变量：货币代码
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code4)
    public String currency;

    /**
     * 成员变量：返利值
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
    public String calculatAvgAmount;

    /**
     * 成员变量：返利总值
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType calculatTotalAmount;

    /**
     * 成员变量：返利信息的展示文本
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String ticketGiftRemark;

    /**
     * 方法：无参构造函数
     */
    public RoomTicketGiftInfoModel() {
        super();
        // 0 is not among the categories 1 to 11 listed in the type format, so a fresh instance has
        // no listed category until one is assigned.
        this.type = 0;
        // Starts as HotelCalculatTypeEnum.NULL rather than Percent or Cash, the two modes the
        // format names.
        this.calculatEType = HotelCalculatTypeEnum.NULL;
        this.currency = "";
        // calculatAvgAmount is declared Decimal2 yet kept as a String, while the total is a
        // PriceType, so the two amounts are read differently.
        this.calculatAvgAmount = "";
        // A fresh PriceType object means calculatTotalAmount is not null on a new instance.
        this.calculatTotalAmount = new PriceType();
        this.ticketGiftRemark = "";
        this.realServiceCode = "15100202";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public RoomTicketGiftInfoModel clone() {
        RoomTicketGiftInfoModel model = null;
        try {
            // Unlike RoomInfoNewEntityModel.clone, nothing is re-copied after super.clone(),
            // including the PriceType in calculatTotalAmount.
            model = (RoomTicketGiftInfoModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, and model stays null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
