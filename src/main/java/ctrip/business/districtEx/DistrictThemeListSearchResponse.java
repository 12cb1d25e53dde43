/*
 * Holds a district theme list result: counts of themes and special subjects, one list of each, and
 * flag and extension, annotated for serialization. It uses the same service code as
 * DistrictThemeListSearchRequest. clone shallow-copies the object, then replaces both list
 * references with results of BeanListCloner.cloneBeans, themeList first and specialSubjectList
 * second.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictThemeItemModel;
import ctrip.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictThemeListSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  /**
   * themeCount and specialSubjectCount are separate fields from the lists, and nothing in this
   * class keeps them equal to the list sizes.
   */
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int themeCount = 0;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int specialSubjectCount = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="DistrictThemeItem", type=SerializeType.List)
  public ArrayList<DistrictThemeItemModel> themeList = new ArrayList();

  @SerializeField(format="", index=3, length=0, require=false, serverType="SpecialSubjectItem", type=SerializeType.List)
  public ArrayList<SpecialSubjectItemModel> specialSubjectList = new ArrayList();

  @SerializeField(format="", index=4, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictThemeListSearchResponse()
  {
    this.realServiceCode = "22009001";
  }

  @Override
  public DistrictThemeListSearchResponse clone()
  {
    DistrictThemeListSearchResponse o = null;
    try {
      o = (DistrictThemeListSearchResponse)super.clone();
      o.themeList = BeanListCloner.cloneBeans(this.themeList);
      // If themeList was replaced but this call throws, the returned copy has a replaced themeList
      // yet still shares specialSubjectList with the original.
      o.specialSubjectList = BeanListCloner.cloneBeans(this.specialSubjectList);
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
