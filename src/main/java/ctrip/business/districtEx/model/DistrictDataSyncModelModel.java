/*
 * Carries a district id and name together with a map city id, version, type and dataFor value, all
 * annotated for serialization. Five of these are Int32 fields of length 10 and one is a Dynamic
 * String. clone() returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictDataSyncModelModel extends CtripBusinessBean implements Cloneable
{
  public DistrictDataSyncModelModel()
  {
    this.realServiceCode = "22009901";
  }
  
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String districtName = "";
  
  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int mapCityId = 0;
  
  /**
   * version is a plain int defaulting to zero; this class does no comparison on it, so any
   * ordering of versions is left to callers.
   */
  @SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int version = 0;
  
  @SerializeField(format="", index=4, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int type = 0;
  
  @SerializeField(format="", index=5, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int dataFor = 0;
  
  @Override
  public DistrictDataSyncModelModel clone()
  {
    DistrictDataSyncModelModel result = null;
    try
    {
      // If copying fails, the error is logged and null is returned.
      result = (DistrictDataSyncModelModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
