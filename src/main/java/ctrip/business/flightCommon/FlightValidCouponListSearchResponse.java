/*
 * Holds the usable-coupon reply as one optional list of coupon entries. Its service code matches
 * FlightValidCouponListSearchRequest. clone reassigns the list from BeanListCloner so the copy
 * does not keep the list reference that super.clone copied.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightUserCouponInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取可用优惠券
 */
public class FlightValidCouponListSearchResponse extends CtripBusinessBean implements Cloneable{

    public FlightValidCouponListSearchResponse()
    {
        super();
        this.realServiceCode="13002301";
    }

    @Override
    public FlightValidCouponListSearchResponse clone() {
        FlightValidCouponListSearchResponse cloneObj = null;
        try{
            cloneObj = (FlightValidCouponListSearchResponse)super.clone();
            cloneObj.couponList = BeanListCloner.cloneBeans(this.couponList);
        }
        catch(Exception ex){
            // If super.clone throws, null is returned. If only the list copy throws, the copy
            // still shares couponList.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * The list starts empty rather than null, so reading it works even when no coupons were filled
     * in.
     */
    @SerializeField(format ="",index = 0, length = 0, require = false, serverType = "FlightUserCouponInformation", type = SerializeType.List)
    public ArrayList<FlightUserCouponInformationModel> couponList = new ArrayList<FlightUserCouponInformationModel>();
}
