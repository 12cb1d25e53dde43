/*
 * Pairs a competitor name with a PriceType price, serialized in that order at indexes 0 and 1 as
 * the Dynamic and Price types.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CompetitorPriceInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String competitorName = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Price)
  public PriceType competitorPrice = new PriceType();
  
  public CompetitorPriceInformationModel()
  {
    this.realServiceCode = "13004101";
  }
  
  @Override
  public CompetitorPriceInformationModel clone()
  {
    CompetitorPriceInformationModel cloneObj = null;
    try
    {
      // Only super.clone runs here; unlike the nested models elsewhere in this package,
      // competitorPrice gets no clone call of its own, so the copy holds whatever PriceType
      // reference super.clone leaves in it.
      cloneObj = (CompetitorPriceInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
