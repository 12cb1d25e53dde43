/*
 * Holds the reply for the same service code as the request: an int result and a message string,
 * both optional for serialization. The format text for result lists 0 as success and 1 as failure,
 * and the default 0 falls on success. clone copies the bean through super.clone and yields null,
 * after logging, if that throws.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVerityNumberSearchResponse
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="0 = 成功;;1 = 失败;", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int result = 0;
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String resultMessage = "";
  
  public FlightVerityNumberSearchResponse()
  {
    this.realServiceCode = "13003201";
  }
  
  @Override
  public FlightVerityNumberSearchResponse clone()
  {
    FlightVerityNumberSearchResponse cloneObj = null;
    try
    {
      cloneObj = (FlightVerityNumberSearchResponse)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
