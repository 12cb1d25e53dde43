/*
 * Carries a coupon code, the only required field, and an optional sale date kept as a String but
 * serialized as DateTime, at indexes 0 and 1. The bean uses the same service code as
 * FlightCheckCouponUserInformationModel. clone gives a super.clone copy, or null on failure.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckCouponInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String couponCode = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String saleDate = "";
  
  public FlightCheckCouponInformationModel()
  {
    this.realServiceCode = "13002401";
  }
  
  @Override
  public FlightCheckCouponInformationModel clone()
  {
    FlightCheckCouponInformationModel cloneObj = null;
    try
    {
      cloneObj = (FlightCheckCouponInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
