/*
 * Holds a district suggestion search result: total count, a list of DistrictSuggestSearchItemModel
 * entries, flag, extension and a district id, all annotated for serialization. The constructor
 * sets the same service code as DistrictSuggestSearchRequest, and clone shallow-copies the object
 * before replacing itemList through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictSuggestSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int totalCount = 0;

  /**
   * Starts as an empty list, so a new instance never holds null here.
   */
  @SerializeField(format="", index=1, length=0, require=false, serverType="DistrictSuggestSearchItem", type=SerializeType.List)
  public ArrayList<DistrictSuggestSearchItemModel> itemList = new ArrayList();

  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  /**
   * districtId sits last at index 4, after flag and extension.
   */
  @SerializeField(format="", index=4, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;

  public DistrictSuggestSearchResponse()
  {
    this.realServiceCode = "22000201";
  }

  @Override
  public DistrictSuggestSearchResponse clone()
  {
    DistrictSuggestSearchResponse o = null;
    try {
      o = (DistrictSuggestSearchResponse)super.clone();
      // Without this step the copy and the original would hold the same itemList reference left by
      // super.clone.
      o.itemList = BeanListCloner.cloneBeans(this.itemList);
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
