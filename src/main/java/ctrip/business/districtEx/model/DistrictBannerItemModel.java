/*
 * Holds the display name, image address, link address and description for one banner as four
 * Dynamic String fields at indexes 0 to 3, with a clone that logs and returns null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictBannerItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictBannerItemModel()
  {
    // Each banner item is constructed with this fixed service code.
    this.realServiceCode = "22003201";
  }
  
  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String name = "";
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String imgUrl = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String linkUrl = "";
  
  @SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String desc = "";
  
  @Override
  public DistrictBannerItemModel clone()
  {
    DistrictBannerItemModel result = null;
    try
    {
      // A result of another type would raise ClassCastException, which the catch below logs,
      // leaving the result null.
      result = (DistrictBannerItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
