/*
 * Builds the usable-coupon lookup request, which carries only a required service version. The
 * constructor sets the code shared with FlightValidCouponListSearchResponse. clone is a shallow
 * copy of that single int.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取可用优惠券
 */
public class FlightValidCouponListSearchRequest extends CtripBusinessBean implements Cloneable{

    public FlightValidCouponListSearchRequest()
    {
        super();
        this.realServiceCode="13002301";
    }

    @Override
    public FlightValidCouponListSearchRequest clone() {
        FlightValidCouponListSearchRequest cloneObj = null;
        try{
            cloneObj = (FlightValidCouponListSearchRequest)super.clone();
        }
        catch(Exception ex){
            // If copying fails, the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
}
