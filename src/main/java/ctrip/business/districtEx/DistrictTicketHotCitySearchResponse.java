/*
 * Holds a hot-city ticket result: a list of DistrictTicketHotCityModel entries and a list of
 * PlayThemeItemModel entries, plus flag and extension, annotated for serialization. It shares its
 * service code with DistrictTicketHotCitySearchRequest. clone shallow-copies the object and then
 * replaces both list references with results of BeanListCloner.cloneBeans, hotCityList first.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.business.districtEx.model.PlayThemeItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictTicketHotCitySearchResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=0, require=false, serverType="DistrictTicketHotCity", type=SerializeType.List)
  public ArrayList<DistrictTicketHotCityModel> hotCityList = new ArrayList();

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  /**
   * playThemeList comes after flag and extension at index 3, so declaration order and index order
   * still match here.
   */
  @SerializeField(format="", index=3, length=0, require=false, serverType="PlayThemeItem", type=SerializeType.List)
  public ArrayList<PlayThemeItemModel> playThemeList = new ArrayList();

  public DistrictTicketHotCitySearchResponse()
  {
    this.realServiceCode = "22007001";
  }

  @Override
  public DistrictTicketHotCitySearchResponse clone()
  {
    DistrictTicketHotCitySearchResponse o = null;
    try {
      o = (DistrictTicketHotCitySearchResponse)super.clone();
      o.hotCityList = BeanListCloner.cloneBeans(this.hotCityList);
      // If this second call throws, the copy keeps a replaced hotCityList but shares playThemeList
      // with the original.
      o.playThemeList = BeanListCloner.cloneBeans(this.playThemeList);
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
