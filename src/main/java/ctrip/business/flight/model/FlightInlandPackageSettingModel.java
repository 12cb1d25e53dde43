/*
 * Records the package choice sent when an order is placed: segmentNo (0 for no specific segment, 1
 * outbound, 2 return), the package type as a BasicInlandPackageTypeEnum, a sub type (0 default, 1
 * bundled), ID, name, currency, unit price, count and total amount. Unlike
 * FlightInlandPackageBaseInformationModel, six of the nine fields are marked required; only
 * packageSubType, currency and amount are optional. Its type uses BasicInlandPackageTypeEnum
 * rather than FlightInlandDetailPackageTypeEnum, though both annotations list the same six codes.
 * Nothing in this class derives amount from price and count; each is set on its own.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicInlandPackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 下单时国内航班的套餐设置信息 对应于国内机票结构体FlightInlandPackageSettingModel。
 */
public class FlightInlandPackageSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * 按航程显示：0不分航程；1第一程（去程），2第二程（返程） */
    @SerializeField(format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo= 0;

    /**
     * 商品类型 1：20元航意险；2：礼品卡；3：延误险；4：租车优惠券；5：旅游优惠券；6：30元航意险 */
    @SerializeField(format = "1=Insurance=20元航意险;2=Coupon=礼品卡(30元);3=DelayInsurance=延误险;4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险", index = 1, length = 0, require = true, serverType = "BasicInlandPackageType", type = SerializeType.Enum)
    public BasicInlandPackageTypeEnum packageType = BasicInlandPackageTypeEnum.NULL;

    /**
     * 下订单时记录选择的类型   0默认值；1绑定 */
    @SerializeField(format = "0=默认值;1=绑定", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int packageSubType= 0;

    /**
     * 商品标识 */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageID= "";

    /**
     * 商品名称 */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageName= "";

    /**
     * 币种 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency= "";

    /**
     * 金额 */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType                      price = new PriceType();

    /**
     * 可购买数量 */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int count= 0;

    /**
     * 总金额 */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType                      amount = new PriceType();

    public FlightInlandPackageSettingModel() {
        // Assigns a service code string different from the one FlightInlandPackageInformationModel
        // and its nested beans set.
        realServiceCode = "10401002";
    }

    /**
     * Builds the copy from super.clone() alone, with no nested step; if super.clone() throws, the
     * exception is logged and null is returned, so callers must check for null.
     */
    public FlightInlandPackageSettingModel clone()
    {
        FlightInlandPackageSettingModel result= null;
        try
        {
            result= (FlightInlandPackageSettingModel) super.clone();

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
