/*
 * Describes one flight leg for an ad search: a required segmentID, then departure and arrival city
 * codes and times, serialized in index order 0 to 4. The times are Strings sent as DateTime
 * values, and the cities use the Code3 type. clone returns a super.clone copy or null on failure.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FLightADSearchExtensionModel
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * The format text gives 0 for no split by leg, 1 for the first (outbound) leg and 2 for the
   * second (return) leg. The default 0 therefore means no particular leg.
   */
  @SerializeField(format="0=不分航程;1=第一程（去程）;2=第二程（返程）", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int segmentID = 0;
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String dCityCode = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String aCityCode = "";
  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String departTime = "";
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String arriveTime = "";
  
  public FLightADSearchExtensionModel()
  {
    this.realServiceCode = "13003001";
  }
  
  @Override
  public FLightADSearchExtensionModel clone()
  {
    FLightADSearchExtensionModel cloneObj = null;
    try
    {
      cloneObj = (FLightADSearchExtensionModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
