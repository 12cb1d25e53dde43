/*
 * Carries a start and end time pair, each kept as a String but serialized with the DateTime type,
 * at indexes 0 and 1. Both default to the empty string. FlightADContextsModel keeps a list of
 * these in aDDateInfoList. clone returns a super.clone copy, or null after logging a failure.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ADDateInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String startTime = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String endTime = "";
  
  public ADDateInformationModel()
  {
    this.realServiceCode = "13003001";
  }
  
  @Override
  public ADDateInformationModel clone()
  {
    ADDateInformationModel cloneObj = null;
    try
    {
      cloneObj = (ADDateInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
