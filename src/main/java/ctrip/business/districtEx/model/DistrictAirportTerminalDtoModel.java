/*
 * Carries a POI id, a terminal id and a terminal name as serialized fields: two Int32 values of
 * length 10, then one Dynamic String. clone() returns null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportTerminalDtoModel extends CtripBusinessBean implements Cloneable
{
  public DistrictAirportTerminalDtoModel()
  {
    // This service code is the same one set by DistrictAirportTicketDtoModel, so the code alone
    // does not tell the two types apart.
    this.realServiceCode = "22011801";
  }
  
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int poiId = 0;
  
  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int terminalId = 0;
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String terminalName = "";
  
  @Override
  public DistrictAirportTerminalDtoModel clone()
  {
    DistrictAirportTerminalDtoModel result = null;
    try
    {
      // Any exception here is logged below and null is returned in place of a copy.
      result = (DistrictAirportTerminalDtoModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
