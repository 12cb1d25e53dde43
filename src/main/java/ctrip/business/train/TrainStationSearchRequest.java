/*
 * Carries a required version and an optional last update time in yyyyMMddHHmmss form. It shares
 * its service code with the station search response, whose lastUpdateTime uses the same pattern.
 * clone returns a field copy, or null once a failure is logged.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainStationSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int serviceVersion = 0;

  @SerializeField(format="yyyyMMddHHmmss", index=1, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String lastUpdateTime = "";

  @Override
  public TrainStationSearchRequest clone()
  {
    try
    {
      TrainStationSearchRequest request = (TrainStationSearchRequest)super.clone();
      return request;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainStationSearchRequest()
  {
    this.realServiceCode = "25101301";
  }
}
