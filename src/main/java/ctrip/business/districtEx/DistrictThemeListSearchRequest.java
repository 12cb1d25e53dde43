/*
 * Carries a district theme list request: a district id and a page index, both required, plus the
 * common flag and extension fields, annotated for serialization. The constructor fixes the service
 * code also used by DistrictThemeListSearchResponse, and clone returns a shallow copy, or null
 * after logging a failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictThemeListSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;

  /**
   * pageIndex defaults to 0 like districtId; both are marked require=true, so callers assign them.
   */
  @SerializeField(format="", index=1, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int pageIndex = 0;

  @SerializeField(format="", index=2, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictThemeListSearchRequest()
  {
    this.realServiceCode = "22009001";
  }

  @Override
  public DistrictThemeListSearchRequest clone()
  {
    DistrictThemeListSearchRequest o = null;
    try {
      o = (DistrictThemeListSearchRequest)super.clone();
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
