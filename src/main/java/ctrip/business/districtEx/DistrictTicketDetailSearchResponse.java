/*
 * Holds a ticket detail result: a pay type, an overseas flag, a content string and a list of
 * TicketDetailItemModel entries, with flag and extension, all annotated for serialization. It
 * shares its service code with DistrictTicketDetailSearchRequest. clone shallow-copies the object
 * and replaces the detail list reference via BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.TicketDetailItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictTicketDetailSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  /**
   * payType is declared with length 4 and isOverSea with length 1, while flag uses length 10.
   */
  @SerializeField(format="", index=0, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int payType = 0;

  @SerializeField(format="", index=1, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean isOverSea = false;

  /**
   * content is a Dynamic string defaulting to empty, separate from the flag and extension pair at
   * indexes 4 and 5.
   */
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String content = "";

  @SerializeField(format="", index=3, length=0, require=false, serverType="TicketDetailItem", type=SerializeType.List)
  public ArrayList<TicketDetailItemModel> ticketDetailList = new ArrayList();

  @SerializeField(format="", index=4, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictTicketDetailSearchResponse()
  {
    this.realServiceCode = "22007101";
  }

  @Override
  public DistrictTicketDetailSearchResponse clone()
  {
    DistrictTicketDetailSearchResponse o = null;
    try {
      o = (DistrictTicketDetailSearchResponse)super.clone();
      // Replaces the list reference that super.clone copied from the original.
      o.ticketDetailList = BeanListCloner.cloneBeans(this.ticketDetailList);
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
