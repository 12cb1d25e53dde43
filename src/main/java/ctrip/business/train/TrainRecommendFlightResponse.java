/*
 * Carries the recommended flight result as nine optional dynamic strings at indices 0 to 8: city
 * ids and names, departure date, journey time, a discount rate, a remark and a URL schema value.
 * Every value, including the date and the rate, arrives as text, so any numeric or date use needs
 * parsing by whoever reads these fields. The constructor uses the request bean's service code, and
 * clone returns a field copy or null after logging.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainRecommendFlightResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String departCityId = "";

  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String departCityName = "";

  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String arriveCityId = "";

  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String arriveCityName = "";

  /**
   * Unlike departDate in the request, this one is a Dynamic string with no format pattern, so the
   * annotation fixes no layout for it.
   */
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String departDate = "";

  @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String journeyTime = "";

  @SerializeField(format="", index=6, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String discoundRate = "";

  @SerializeField(format="", index=7, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String remark = "";

  @SerializeField(format="", index=8, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String uRLSchema = "";

  @Override
  public TrainRecommendFlightResponse clone()
  {
    try
    {
      TrainRecommendFlightResponse response = (TrainRecommendFlightResponse)super.clone();
      return response;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainRecommendFlightResponse()
  {
    this.realServiceCode = "13003801";
  }
}
