/*
 * Carries a ticket detail request keyed by a required product id, plus the common flag and
 * extension fields, each annotated for serialization. The constructor fixes the service code
 * shared with DistrictTicketDetailSearchResponse, and clone returns a shallow copy, or null after
 * logging.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictTicketDetailSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  /**
   * productId is the only required field and stays 0 until the caller assigns it.
   */
  @SerializeField(format="", index=0, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int productId = 0;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictTicketDetailSearchRequest()
  {
    this.realServiceCode = "22007101";
  }

  @Override
  public DistrictTicketDetailSearchRequest clone()
  {
    DistrictTicketDetailSearchRequest o = null;
    try {
      o = (DistrictTicketDetailSearchRequest)super.clone();
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
