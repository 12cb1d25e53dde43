/*
 * Describes an airport together with its city: city code and name, a display name, airport code
 * and name, and a distance, serialized at indexes 0 to 5. All six fields are Strings, so the
 * super.clone copy needs no nested clone calls. On a thrown exception, clone logs it and returns
 * null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCloseAirportInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String cityCode = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String cityName = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String dispayName = "";
  /**
   * cityCode and airportCode both use the Code3 type, so the airport's own code sits beside its
   * city's code in the same format.
   */
  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String airportCode = "";
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String airportName = "";
  /**
   * The distance is kept as a String but serialized with the Decimal2 type. It defaults to the
   * empty string until a value is set.
   */
  @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Decimal2)
  public String distance = "";
  
  public FlightCloseAirportInformationModel()
  {
    this.realServiceCode = "13002601";
  }
  
  @Override
  public FlightCloseAirportInformationModel clone()
  {
    FlightCloseAirportInformationModel cloneObj = null;
    try
    {
      cloneObj = (FlightCloseAirportInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
