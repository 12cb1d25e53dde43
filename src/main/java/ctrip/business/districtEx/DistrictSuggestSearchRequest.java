/*
 * Carries a district suggestion search request: district id, keyword, suggestion type and a
 * start/count paging window, with optional coordinates and the common flag and extension. Each
 * field is annotated for serialization, the constructor fixes the service code shared with
 * DistrictSuggestSearchResponse, and clone makes a field-by-field copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictSuggestSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  /**
   * The first five fields, indexes 0 to 4, are marked require=true while the coordinates, flag and
   * extension are optional; the required ones start at 0 or the empty string until assigned.
   */
  @SerializeField(format="", index=0, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;

  @SerializeField(format="", index=1, length=0, require=true, serverType="String", type=SerializeType.Dynamic)
  public String keyword = "";

  @SerializeField(format="", index=2, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int searchSuggestType = 0;

  /**
   * start and count are declared with length 4, narrower than the length 10 given to districtId
   * and flag.
   */
  @SerializeField(format="", index=3, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int start = 0;

  @SerializeField(format="", index=4, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int count = 0;

  /**
   * Coordinates are Strings serialized with the Decimal kind and the pattern "#0.000000", which
   * asks for six fraction digits.
   */
  @SerializeField(format="#0.000000", index=5, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
  public String latitude = "";

  @SerializeField(format="#0.000000", index=6, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
  public String longitude = "";

  @SerializeField(format="", index=7, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=8, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictSuggestSearchRequest()
  {
    this.realServiceCode = "22000201";
  }

  @Override
  public DistrictSuggestSearchRequest clone()
  {
    DistrictSuggestSearchRequest o = null;
    try {
      o = (DistrictSuggestSearchRequest)super.clone();
    } catch (Exception e) {
      // A clone failure is logged and yields null.
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
