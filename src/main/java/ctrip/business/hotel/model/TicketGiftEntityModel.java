/*
 * Describes a rebate shown on a landing page: a bitmap of promotion kinds, a percentage-or-cash
 * mode, a currency and a computed amount, all required. The bitmap format lists the powers of two
 * 1, 2, 4, 8 and 16, so several kinds combine in one int. For example, 5 = 1 + 4 means cash back
 * plus vouchers. clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelCalculatTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：TicketGiftEntity
 * 类注释：落地页展现的返利信息
 */
public class TicketGiftEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：返利类型 1 = 返现金;;2 = 返礼品卡;;4 = 返抵用券;;8 = 送优惠券;;16 = 预付立减;
     */
    @SerializeField(format = "1 = 返现金;;2 = 返礼品卡;;4 = 返抵用券;;8 = 送优惠券;;16 = 预付立减;                      ", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int promotTypeBitmap;

    /**
     * 成员变量：类型展现方式 ：百分比或者现金
     */
    @SerializeField(format = "1=Percent=百分比;2=Cash=现金", index = 1, length = 0, require = true, serverType = "HotelCalculatType", type = SerializeType.Enum)
    public HotelCalculatTypeEnum calculatEType;

    /**
     * 成员变量：币种
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code4)
    public String currecy;

    /**
     * 成员变量：计算结果
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
    public PriceType calculatAmount;

    /**
     * 方法：无参构造函数
     */
    public TicketGiftEntityModel() {
        super();
        // 0 has no bit set, so a new instance selects no promotion kind.
        this.promotTypeBitmap = 0;
        // Starts as HotelCalculatTypeEnum.NULL rather than Percent or Cash.
        this.calculatEType = HotelCalculatTypeEnum.NULL;
        this.currecy = "";
        // calculatAmount is declared Decimal2 yet holds a PriceType. A fresh object keeps it
        // non-null on a new instance.
        this.calculatAmount = new PriceType();
        this.realServiceCode = "15100102";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public TicketGiftEntityModel clone() {
        TicketGiftEntityModel model = null;
        try {
            // The PriceType in calculatAmount is not re-copied after super.clone().
            model = (TicketGiftEntityModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, and the method returns null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
