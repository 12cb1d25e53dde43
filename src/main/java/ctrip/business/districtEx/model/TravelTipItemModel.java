package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Single-field serialized bean holding one travel tip string.
 */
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
    // Stays null and is returned as such when cloning fails.
    TravelTipItemModel localTravelTipItemModel = null;
    try
    {
      localTravelTipItemModel = (TravelTipItemModel)super.clone();
    }
    catch (Exception localException)
    {
      ExceptionLogger.logException("Exception", localException);
    }
    return localTravelTipItemModel;
  }
}
