/*
 * Records a flight number, an airline code and short name, a shared flag, and a carrier flight
 * number and carrier airline short name, serialized at indexes 0 to 5. The flight numbers use
 * Code8, and the airline code uses Code2.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBasicDetailInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Code8)
  public String flightNo = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Code2)
  public String airlineCode = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String airlineShortName = "";
  /**
   * This is the only field that is not a String; it is serialized as Boolean and defaults to
   * false.
   */
  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Boolean)
  public boolean isShared = false;
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Code8)
  public String carrierFlightNo = "";
  @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String carrierAirlineShortName = "";
  
  public FlightBasicDetailInformationModel()
  {
    this.realServiceCode = "13001601";
  }
  
  @Override
  public FlightBasicDetailInformationModel clone()
  {
    FlightBasicDetailInformationModel cloneObj = null;
    try
    {
      // Every field is a String or a boolean, so after super.clone no field needs its own clone
      // call.
      cloneObj = (FlightBasicDetailInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
