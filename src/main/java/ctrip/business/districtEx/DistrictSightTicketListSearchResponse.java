/*
 * Holds a sight-ticket list search result: a total count, a list of SightTicketItemModel entries,
 * and flag, extension and distance fields, each annotated for serialization. It uses the same
 * service code as DistrictSightTicketListSearchRequest, and clone copies the object and then
 * replaces its list reference via BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.SightTicketItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictSightTicketListSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int totalCount = 0;

  /**
   * The list starts empty rather than null, so code reading a response that was never filled can
   * iterate it directly.
   */
  @SerializeField(format="", index=1, length=0, require=false, serverType="SightTicketItem", type=SerializeType.List)
  public ArrayList<SightTicketItemModel> list = new ArrayList();

  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  @SerializeField(format="", index=4, length=12, require=false, serverType="Double", type=SerializeType.Default)
  public String distance = "";

  public DistrictSightTicketListSearchResponse()
  {
    this.realServiceCode = "22006201";
  }

  @Override
  public DistrictSightTicketListSearchResponse clone()
  {
    DistrictSightTicketListSearchResponse o = null;
    try {
      o = (DistrictSightTicketListSearchResponse)super.clone();
      // super.clone copies only the list reference, so this line swaps in the result of
      // BeanListCloner.cloneBeans; if that call throws, the copy is still returned but keeps the
      // original's list.
      o.list = BeanListCloner.cloneBeans(this.list);
    } catch (Exception e) {
      // A failure inside super.clone leaves o null, and that null is returned after logging.
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
