/*
 * Holds a goods id, a cover image address and a goods name for serialization at indexes 0 to 2,
 * with a clone that returns null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictGoodsItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictGoodsItemModel()
  {
    // The constructor fixes this service code on every new instance.
    this.realServiceCode = "22012901";
  }
  
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int goodsId = 0;
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String coverImg = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String goodsName = "";
  
  @Override
  public DistrictGoodsItemModel clone()
  {
    DistrictGoodsItemModel result = null;
    try
    {
      // Exceptions from copying are logged, not propagated, so a null return is the only failure
      // signal.
      result = (DistrictGoodsItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
