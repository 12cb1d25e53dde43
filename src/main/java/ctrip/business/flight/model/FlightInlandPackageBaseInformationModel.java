/*
 * Holds the base description of one add-on product sold with a domestic flight: its type as a
 * FlightInlandDetailPackageTypeEnum, defaulting to the NULL constant, a sub type where 0 is the
 * default and 1 means bundled, and ID, name, short name, remark and description link strings.
 * FlightInlandPackageInformationModel keeps one of these in basicInfoModel and calls its clone
 * when copied. No field is marked required, so each value may stay at its default.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandDetailPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国内航班的基础信息 对应于国内机票结构体FlightInlandPackageBaseInformationModel。
 */
public class FlightInlandPackageBaseInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 商品类型 1：保险；2：礼品卡；3：延误险；4：租车优惠券；5：旅游优惠券；6：30元航意险 */
    @SerializeField(format = "1=Insurance=保险(20元航意险);2=Coupon=礼品卡（30元）;3=DelayInsurance=延误险;4=RentCarCoupons=租车优惠券（30元）;5=TravelCoupons=旅游优惠券;6=Insurance30=30元航意险", index = 0, length = 0, require = false, serverType = "FlightInlandDetailPackageType", type = SerializeType.Enum)
    public FlightInlandDetailPackageTypeEnum packageType = FlightInlandDetailPackageTypeEnum.NULL;

    /**
     * 套餐下子商品类型（捆绑类型）   0默认值；1绑定 */
    @SerializeField(format = "0=默认值;1=绑定", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int packageSubType= 0;

    /**
     * 商品标识 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageID= "";

    /**
     * 商品名称 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageName= "";

    /**
     * 商品短名称 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageShortName= "";

    /**
     * 商品提示信息 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageRemark= "";

    /**
     * 商品描述链接 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageDescriptionURL= "";

    public FlightInlandPackageBaseInformationModel() {
        // Uses the same service code string as FlightInlandPackageInformationModel,
        // FlightInlandPackageSaleInformationModel and FlightInlandNoteInformationModel.
        realServiceCode = "10400202";
    }

    /**
     * Relies on super.clone() alone: the enum field holds a constant reference and the rest are
     * Strings and an int, none of which gets a separate copy. If super.clone() throws, the
     * exception is logged and null is returned, which FlightInlandPackageInformationModel then
     * stores in its own copy.
     */
    public FlightInlandPackageBaseInformationModel clone()
    {
        FlightInlandPackageBaseInformationModel result= null;
        try
        {
            result= (FlightInlandPackageBaseInformationModel) super.clone();

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
