/*
 * Describes a group entry by id, title, type, price and link, annotated for serialization at
 * indexes 0 to 4, with a clone that yields null when copying fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictGroupItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictGroupItemModel()
  {
    this.realServiceCode = "22006701";
  }
  
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int groupId = 0;
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String title = "";
  
  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int type = 0;
  
  /**
   * Unlike the String price fields in DistrictAirportTicketDtoModel and
   * DistrictAirportSubwayItemModel, price here is an Int32 of length 10, so it holds whole numbers
   * only.
   */
  @SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int price = 0;
  
  @SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String linkUrl = "";
  
  @Override
  public DistrictGroupItemModel clone()
  {
    DistrictGroupItemModel result = null;
    try
    {
      // Failure is logged and reported only through a null result.
      result = (DistrictGroupItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
