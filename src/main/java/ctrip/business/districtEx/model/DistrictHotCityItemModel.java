/*
 * Holds a district's id, two name strings, its parent's id and name, and an overseas flag,
 * annotated for serialization at indexes 0 to 5. clone() returns a copy, or null when copying
 * fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictHotCityItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictHotCityItemModel()
  {
    this.realServiceCode = "22007901";
  }
  
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String districtName = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String districtEName = "";
  
  /**
   * parentId and parentName are separate fields, so nothing in this class keeps them consistent
   * with each other.
   */
  @SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int parentId = 0;
  
  @SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String parentName = "";
  
  /**
   * isOversea is a Boolean of length 1, against length 10 for the Int32 fields, and it defaults to
   * false.
   */
  @SerializeField(format="", index=5, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean isOversea = false;
  
  @Override
  public DistrictHotCityItemModel clone()
  {
    DistrictHotCityItemModel result = null;
    try
    {
      // Errors while copying are logged and turned into a null return.
      result = (DistrictHotCityItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
