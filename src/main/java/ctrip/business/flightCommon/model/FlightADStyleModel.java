/*
 * Holds an ad's height and width, kept as Strings but serialized with the Decimal6 type at indexes
 * 0 and 1. FlightADContextsModel references one as its nullable style. clone returns a super.clone
 * copy, or null after logging a failure.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightADStyleModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Decimal6)
  public String height = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Decimal6)
  public String width = "";
  
  public FlightADStyleModel()
  {
    this.realServiceCode = "13003001";
  }
  
  @Override
  public FlightADStyleModel clone()
  {
    FlightADStyleModel cloneObj = null;
    try
    {
      cloneObj = (FlightADStyleModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
