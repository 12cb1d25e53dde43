/*
 * Builds the request bean whose two fields are serialized in index order: the int serviceVersion
 * first, then the phone number string. Both fields are marked required. The constructor sets the
 * same realServiceCode that the matching response uses. clone returns a super.clone copy, or null
 * after logging any exception.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVerityNumberSearchRequest
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int serviceVersion = 0;
  @SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String phoneNumber = "";
  
  public FlightVerityNumberSearchRequest()
  {
    this.realServiceCode = "13003201";
  }
  
  @Override
  public FlightVerityNumberSearchRequest clone()
  {
    FlightVerityNumberSearchRequest cloneObj = null;
    try
    {
      cloneObj = (FlightVerityNumberSearchRequest)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
