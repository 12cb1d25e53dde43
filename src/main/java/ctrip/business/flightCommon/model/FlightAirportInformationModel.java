/*
 * Names an airport and its city by code and display text: city code and name, airport code and
 * short name, and a building short name, serialized in that order at indexes 0 to 4. All five
 * fields are optional Strings that default to empty. Because Strings are immutable, sharing them
 * with a super.clone copy does no harm. clone logs and returns null if super.clone throws.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightAirportInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String cityCode = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String cityName = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String airportCode = "";
  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String airportShortName = "";
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String buildingShortName = "";
  
  public FlightAirportInformationModel()
  {
    this.realServiceCode = "13001601";
  }
  
  @Override
  public FlightAirportInformationModel clone()
  {
    FlightAirportInformationModel cloneObj = null;
    try
    {
      cloneObj = (FlightAirportInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
