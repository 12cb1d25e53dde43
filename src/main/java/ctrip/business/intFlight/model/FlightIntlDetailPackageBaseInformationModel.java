/*
 * Describes one add-on package offered with an international flight. packageType is an enum whose
 * format lists 1 as insurance, 2 as gift card and 3 as travel coupon. packageSubType is an int
 * whose codes are not listed. String fields hold the ID, name, remark and description URL. The
 * serializer marks every field optional. FlightIntlDetailPackageInformationModel wraps this bean
 * and adds currency, price and sale policy.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 套餐基础信息
 *
 */
public class FlightIntlDetailPackageBaseInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券
     */
    @SerializeField (serverType = "FlightIntlPackageType", type = SerializeType.Enum, index = 0, require = false, format = "1=Insurance=保险;2=Coupon=礼品卡;3=TravelCoupons=旅游优惠券")
    public FlightIntlPackageTypeEnum packageType = FlightIntlPackageTypeEnum.NULL;

    /**
     * 套餐子类型
     */
    @SerializeField (type = SerializeType.Int4, index = 1, require = false)
    public int packageSubType = 0;

    /**
     * 套餐标识
     */
    @SerializeField (type = SerializeType.Dynamic, index = 2, require = false)
    public String packageID = "";

    /**
     * 套餐名称
     */
    @SerializeField (type = SerializeType.Dynamic, index = 3, require = false)
    public String packageName = "";

    /**
     * 套餐备注
     */
    @SerializeField (type = SerializeType.Dynamic, index = 4, require = false)
    public String packageRemark = "";

    /**
     * 套餐描述URL
     */
    @SerializeField (type = SerializeType.Dynamic, index = 5, require = false)
    public String packageDescriptionURL = "";

    /**
     * Sets the inherited realServiceCode to a fixed code, the same one the wrapping package model
     * uses.
     */
    public FlightIntlDetailPackageBaseInformationModel() {
        realServiceCode = "11000802";
    }

    @Override
    public FlightIntlDetailPackageBaseInformationModel clone() {
        FlightIntlDetailPackageBaseInformationModel cloneBean = null;
        try {
            // The fields are an enum, an int and Strings, none of them mutable, so super.clone()
            // needs no follow-up. If it throws, the exception is logged and null is returned.
            cloneBean = (FlightIntlDetailPackageBaseInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return cloneBean;
    }
}
