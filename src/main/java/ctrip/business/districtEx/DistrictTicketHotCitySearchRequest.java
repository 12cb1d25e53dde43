/*
 * Carries a hot-city ticket request with no search criteria of its own, only the optional flag and
 * extension fields annotated for serialization. The constructor fixes the service code shared with
 * DistrictTicketHotCitySearchResponse, and clone returns a shallow copy, or null after logging a
 * failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictTicketHotCitySearchRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictTicketHotCitySearchRequest()
  {
    this.realServiceCode = "22007001";
  }

  @Override
  public DistrictTicketHotCitySearchRequest clone()
  {
    DistrictTicketHotCitySearchRequest o = null;
    try {
      o = (DistrictTicketHotCitySearchRequest)super.clone();
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
