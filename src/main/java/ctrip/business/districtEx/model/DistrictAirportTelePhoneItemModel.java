/*
 * Pairs a service title with a phone number, both non-null Strings annotated for serialization at
 * indexes 0 and 1, plus a clone that yields null instead of throwing.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportTelePhoneItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictAirportTelePhoneItemModel()
  {
    // Field initializers have already run when this line executes, so the code is set after the
    // empty-string defaults.
    this.realServiceCode = "22012301";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String serviceTitle = "";
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String telePhone = "";
  
  @Override
  public DistrictAirportTelePhoneItemModel clone()
  {
    DistrictAirportTelePhoneItemModel result = null;
    try
    {
      result = (DistrictAirportTelePhoneItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
