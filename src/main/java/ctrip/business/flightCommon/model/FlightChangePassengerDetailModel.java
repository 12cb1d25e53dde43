/*
 * Holds only a passenger name, an optional String serialized as Dynamic at index 0, under the same
 * service code as FlightBasicModifyInformationModel. clone returns a super.clone copy, or null
 * after the exception is logged.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightChangePassengerDetailModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String passengerName = "";
  
  public FlightChangePassengerDetailModel()
  {
    this.realServiceCode = "13002701";
  }
  
  @Override
  public FlightChangePassengerDetailModel clone()
  {
    FlightChangePassengerDetailModel cloneObj = null;
    try
    {
      cloneObj = (FlightChangePassengerDetailModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
