/*
 * Carries the inputs for a flight recommendation: version and channel as Int4 values, required
 * departure and arrival city names, optional Code3 city codes and a required departure time. The
 * constructor fixes the service code the matching response also uses. clone returns a field copy,
 * or null after logging a failure.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainRecommendFlightRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int serviceVersion = 0;

  /**
   * The format string labels the value 1 with the Chinese word for train, the only channel value
   * the annotation documents.
   */
  @SerializeField(format="1=火车", index=1, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int channel = 0;

  @SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String departCityName = "";

  @SerializeField(format="", index=3, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String arriveCityName = "";

  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String departCityCode = "";

  @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String arriveCityCode = "";

  /**
   * The yyyyMMddHHmmss pattern yields 14 digits: four for the year and two each for month, day,
   * hour, minute and second.
   */
  @SerializeField(format="yyyyMMddHHmmss", index=6, length=0, require=true, serverType="", type=SerializeType.DateTime)
  public String departDate = "";

  @Override
  public TrainRecommendFlightRequest clone()
  {
    try
    {
      TrainRecommendFlightRequest request = (TrainRecommendFlightRequest)super.clone();
      return request;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainRecommendFlightRequest()
  {
    this.realServiceCode = "13003801";
  }
}
