/*
 * Wraps a single travel-tip string, serialized as a dynamic-length string at index 0. A fixed
 * realServiceCode is set on construction, and clone yields null after logging any exception from
 * the superclass clone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TravelTipItemModel extends CtripBusinessBean implements Cloneable
{
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String travelTip = "";//旅游提示
  
  public TravelTipItemModel()
  {
    this.realServiceCode = "22006101";
  }
  
  @Override
  public TravelTipItemModel clone()
  {
    TravelTipItemModel result = null;
    try
    {
      result = (TravelTipItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
