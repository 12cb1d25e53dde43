/*
 * Holds clientUniqueId, imageId and url strings at serialization indexes 0 to 2, with a clone that
 * logs and returns null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictImageCheckResultItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictImageCheckResultItemModel()
  {
    // This matches the service code of DistrictImageCheckItemModel, and clientUniqueId sits at
    // index 0 in both, so the two share their leading field.
    this.realServiceCode = "22004901";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String clientUniqueId = "";
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String imageId = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String url = "";
  
  @Override
  public DistrictImageCheckResultItemModel clone()
  {
    DistrictImageCheckResultItemModel result = null;
    try
    {
      // Any exception leaves result null, which is what the caller receives.
      result = (DistrictImageCheckResultItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
