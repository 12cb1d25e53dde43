/*
 * Carries a district tag list request with one required district id and the common flag and
 * extension fields, each annotated for serialization. The constructor fixes the service code
 * shared with DistrictTagListSearchResponse, and clone returns a field-by-field copy, or null if
 * cloning fails.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictTagListSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  /**
   * Marked require=true but defaulting to 0, so the caller sets it before the request is used.
   */
  @SerializeField(format="", index=0, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictTagListSearchRequest()
  {
    this.realServiceCode = "22003801";
  }

  @Override
  public DistrictTagListSearchRequest clone()
  {
    DistrictTagListSearchRequest o = null;
    try {
      o = (DistrictTagListSearchRequest)super.clone();
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
