/*
 * Describes a tag by id and name plus a relation type and relation id, annotated for serialization
 * in that order at indexes 0 to 3. clone() returns a copy, or null when copying fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAskTagModel extends CtripBusinessBean implements Cloneable
{
  public DistrictAskTagModel()
  {
    this.realServiceCode = "22009601";
  }
  
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int tagId = 0;
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String tagName = "";
  
  /**
   * Zero is both the default and a legal int for relationType and relationId, so the object by
   * itself cannot show whether a value was ever set.
   */
  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int relationType = 0;
  
  @SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int relationId = 0;
  
  @Override
  public DistrictAskTagModel clone()
  {
    DistrictAskTagModel result = null;
    try
    {
      result = (DistrictAskTagModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
