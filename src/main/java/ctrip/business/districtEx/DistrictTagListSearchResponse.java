/*
 * Holds a district tag list result: a list of JournalTagModel entries plus flag and extension,
 * annotated for serialization and tied to the same service code as DistrictTagListSearchRequest.
 * clone makes a shallow copy and then replaces its list reference with the result of
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.JournalTagModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictTagListSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  /**
   * The tag list is at index 0 and starts empty rather than null.
   */
  @SerializeField(format="", index=0, length=0, require=false, serverType="JournalTag", type=SerializeType.List)
  public ArrayList<JournalTagModel> journalTagList = new ArrayList();

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictTagListSearchResponse()
  {
    this.realServiceCode = "22003801";
  }

  @Override
  public DistrictTagListSearchResponse clone()
  {
    DistrictTagListSearchResponse o = null;
    try {
      o = (DistrictTagListSearchResponse)super.clone();
      o.journalTagList = BeanListCloner.cloneBeans(this.journalTagList);
    } catch (Exception e) {
      // If super.clone throws, o stays null; if cloneBeans throws, the copy is returned with the
      // list still shared.
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
