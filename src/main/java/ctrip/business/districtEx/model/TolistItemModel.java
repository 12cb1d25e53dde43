/*
 * Carries one list entry's four text fields: title, subtitle, cover image URL and link URL. Each
 * is serialized as a dynamic-length string at indexes 0 to 3 and defaults to empty. New instances
 * get a fixed realServiceCode, and clone copies through the superclass, returning null after
 * logging if that fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TolistItemModel extends CtripBusinessBean implements Cloneable
{
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String title = "";
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String subTitle = "";
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String coverImgUrl = "";
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String linkUrl = "";
  
  public TolistItemModel()
  {
    this.realServiceCode = "22003201";
  }
  
  @Override
  public TolistItemModel clone()
  {
    // Stays null if super.clone throws.
    TolistItemModel result = null;
    try
    {
      result = (TolistItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
