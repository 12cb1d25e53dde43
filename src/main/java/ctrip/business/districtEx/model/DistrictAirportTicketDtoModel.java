/*
 * Holds a title, a price and a link, all as Strings at serialization indexes 0 to 2. The price is
 * text, so this class does no numeric parsing or range check on it.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportTicketDtoModel extends CtripBusinessBean implements Cloneable
{
  public DistrictAirportTicketDtoModel()
  {
    // Shares its service code with DistrictAirportTerminalDtoModel.
    this.realServiceCode = "22011801";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String title = "";
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String price = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String linkUrl = "";
  
  @Override
  public DistrictAirportTicketDtoModel clone()
  {
    DistrictAirportTicketDtoModel result = null;
    try
    {
      // On any exception the copy is abandoned, the error is logged and null is returned.
      result = (DistrictAirportTicketDtoModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
