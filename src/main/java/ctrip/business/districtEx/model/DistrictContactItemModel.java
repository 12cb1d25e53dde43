/*
 * Stores a contact as type, name and value strings, serialized in that order at indexes 0 to 2. It
 * offers a clone that yields null when copying throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictContactItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictContactItemModel()
  {
    // The service code is assigned in the constructor, after the fields have taken their
    // empty-string defaults.
    this.realServiceCode = "22002401";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String contactType = "";
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String contactName = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String contactValue = "";
  
  @Override
  public DistrictContactItemModel clone()
  {
    DistrictContactItemModel result = null;
    try
    {
      result = (DistrictContactItemModel)super.clone();
    }
    catch (Exception e)
    {
      // The exception is logged rather than rethrown.
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
