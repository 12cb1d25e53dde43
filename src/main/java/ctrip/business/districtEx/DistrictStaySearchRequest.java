/*
 * Carries a district stay search request: a required district id plus the common flag and
 * extension fields, annotated for serialization. The constructor fixes the service code shared
 * with DistrictStaySearchResponse, and clone makes a shallow copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictStaySearchRequest extends CtripBusinessBean
  implements Cloneable
{

  /**
   * districtId is the only field marked require=true, yet it defaults to 0, so callers assign it
   * before sending.
   */
  @SerializeField(format="", index=0, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictStaySearchRequest()
  {
    this.realServiceCode = "22003501";
  }

  @Override
  public DistrictStaySearchRequest clone()
  {
    DistrictStaySearchRequest o = null;
    try {
      o = (DistrictStaySearchRequest)super.clone();
    } catch (Exception e) {
      // On a clone failure the exception is logged and null is returned.
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
