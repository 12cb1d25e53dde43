/*
 * Describes a chosen insurance or coupon package: type and sub-type, activity ID, name, currency
 * code, unit price, count and total amount, serialized at indexes 0 to 7. Type, ID, name, price
 * and count are marked required. packageType starts as the NULL constant even though it is marked
 * required. The class never computes amount from price and count; the two are carried as separate
 * values.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 保险、优惠券设置
 */
public class BasicPackageSettingModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 类型
     */
    @SerializeField( type = SerializeType.Enum, format="1=Insurance=保险;2=Coupon=礼品卡", index = 0, length = 0, serverType="BasicPackageType", require = true)
    public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;
    /**
     * 子类型（和上个节点联合使用）
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 1, length = 0, serverType = "", require = false)
    public int packageSubType = 0;
    /**
     * 活动编号
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 2, length = 0, serverType = "", require = true)
    public String packageID = "";
    /**
     * 保险、优惠券名称
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 3, length = 0, serverType = "", require = true)
    public String packageName = "";
    /**
     * 币种
     */
    @SerializeField( type = SerializeType.Code4, format = "", index = 4, length = 0, serverType = "", require = false)
    public String currency = "";
    /**
     * 单价
     */
    @SerializeField( type = SerializeType.Price, format = "", index = 5, length = 0, serverType = "", require = true)
    public PriceType price = new PriceType();
    /**
     * 数量
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 6, length = 0, serverType = "", require = true)
    public int count = 0;
    /**
     * 总金额
     */
    @SerializeField( type = SerializeType.Price, format = "", index = 7, length = 0, serverType = "", require = false)
    public PriceType amount = new PriceType();

    /**
     * The service code set here differs from the one used by the package information models.
     */
    public BasicPackageSettingModel(){
        realServiceCode = "11000502";
    }

    @Override
    public BasicPackageSettingModel clone(){
        // Returns null after logging when super.clone() throws. The two PriceType fields are not
        // replaced, so the copy holds whatever price and amount objects super.clone() gave it.
        BasicPackageSettingModel newpara = null;
        try{
            newpara = (BasicPackageSettingModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
