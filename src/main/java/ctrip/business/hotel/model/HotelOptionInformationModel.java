/*
 * Describes one orderable hotel option: ids and names for the option and its category, a
 * description, a unit, usage limits, a currency, prices in that currency and in CNY, whether a
 * remark is allowed, a control bitmap and remark guidance. The two PriceType fields are objects,
 * and clone() copies nothing beyond super.clone(), so whether a clone shares them rests with the
 * base class.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店选项信息项
 * 
 *
 */
public class HotelOptionInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelOptionInformationModel() {
        super();
        // Same service code as HotelOriOrderInformationModel.
        this.realServiceCode = "15020102";

    }

    @Override
    public HotelOptionInformationModel clone() {
        HotelOptionInformationModel bean = null;
        try {
            bean = (HotelOptionInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * Required Int4 id of the option itself.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int optionID = 0;

    /**
     * Required Int4 category id, paired with the readable categoryName at index 2.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int catetoryID = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String categoryName = "";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String optionName = "";

    /**
     * Apart from remarkNotice at index 13, this description is the only optional field; every
     * other index from 0 to 12 is required.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String hotelDescription = "";

    /**
     * Unit that the usage limits count in: useLimited is the upper bound and useLowLimited the
     * lower, so limits of 3 and 1 describe a range of 1 to 3 units.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String unitName = "";

    /**
     * 使用上限
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int useLimited = 0;

    /**
     * 使用下限
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int useLowLimited = 0;

    /**
     * Currency in which amount is expressed, while cNYAmount holds the price in CNY; controlBitMap
     * later lists 1 for a required, adjustable range and 2 for a required, fixed maximum.
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String currencyCode = "";

    /**
     * 此货币在人民币上的金额
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType cNYAmount = new PriceType();

    /**
     * 本货币上的金额
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType amount = new PriceType();

    /**
     * 是否允许备注
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean allowedRemark = false;

    /**
     * 1= 必选项 可以调整范围;2= 必选项 限定最大值（不可修改）
     */
    @SerializeField(format = "1= 必选项 可以调整范围;2= 必选项 限定最大值（不可修改）", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int controlBitMap = 0;

    /**
     * 备注提示
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remarkNotice = "";

}
