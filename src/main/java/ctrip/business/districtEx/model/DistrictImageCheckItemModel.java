/*
 * Wraps a single clientUniqueId string at serialization index 0, with a clone that returns null if
 * copying throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictImageCheckItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictImageCheckItemModel()
  {
    // DistrictImageCheckResultItemModel sets the same service code, and its first field is also
    // clientUniqueId at index 0.
    this.realServiceCode = "22004901";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String clientUniqueId = "";
  
  @Override
  public DistrictImageCheckItemModel clone()
  {
    DistrictImageCheckItemModel result = null;
    try
    {
      result = (DistrictImageCheckItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
