/*
 * Holds three descriptive strings for one district entry, each annotated for serialization as a
 * Dynamic String at indexes 0 to 2, with a copy method that returns null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportTaxiItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictAirportTaxiItemModel()
  {
    // Each new instance is stamped with this service code when it is constructed.
    this.realServiceCode = "22012101";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String districtName = "";
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String pirceDesc = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String distanceDesc = "";
  
  @Override
  public DistrictAirportTaxiItemModel clone()
  {
    DistrictAirportTaxiItemModel result = null;
    try
    {
      // Failures are logged and swallowed, so callers must check for a null result.
      result = (DistrictAirportTaxiItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
