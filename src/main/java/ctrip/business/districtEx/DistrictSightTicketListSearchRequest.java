/*
 * Holds the search parameters for a district sight-ticket list query as public fields, each tagged
 * with a SerializeField annotation giving its index, length, server type and serialization kind.
 * The constructor fixes realServiceCode to the same string the matching response class sets, and
 * clone gives a field-by-field copy. Callers fill in the fields and hand the object to the
 * serialization handling that works with CtripBusinessBean.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictSightTicketListSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  /**
   * The annotation indexes run from 0 to 22 in declaration order without gaps, and none is marked
   * required, so every field may stay at its default of zero, false or the empty string.
   */
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int districtId = 0;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int index = 0;

  @SerializeField(format="", index=2, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean onlyOnSale = false;

  @SerializeField(format="", index=3, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean canOnlinePayment = false;

  @SerializeField(format="", index=4, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean canTodayEnter = false;

  @SerializeField(format="", index=5, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int searchType = 0;

  @SerializeField(format="", index=6, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int sortType = 0;

  @SerializeField(format="", index=7, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int sightTypeId = 0;

  @SerializeField(format="", index=8, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int sightLevel = 0;

  @SerializeField(format="", index=9, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int lowPrice = 0;

  @SerializeField(format="", index=10, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int maxPrice = 0;

  /**
   * keyword, extension and deviceName are the Dynamic-typed strings in this class, each declared
   * with length 0 rather than a fixed width.
   */
  @SerializeField(format="", index=11, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String keyword = "";

  /**
   * Latitude and longitude are kept as String although their server type is Decimal; the pattern
   * "#0.000000" asks for six fraction digits, and the empty default leaves no coordinate set.
   */
  @SerializeField(format="#0.000000", index=12, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
  public String latitude = "";

  @SerializeField(format="#0.000000", index=13, length=12, require=false, serverType="Decimal", type=SerializeType.Decimal)
  public String longitude = "";

  @SerializeField(format="", index=14, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int resourceCount = 0;

  /**
   * distance is also a String, but it is tagged with server type Double and the Default kind
   * instead of the Decimal kind used for the coordinates.
   */
  @SerializeField(format="", index=15, length=12, require=false, serverType="Double", type=SerializeType.Default)
  public String distance = "";

  @SerializeField(format="", index=16, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int exceptResourceId = 0;

  @SerializeField(format="", index=17, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=18, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  @SerializeField(format="", index=19, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int screenHeight = 0;

  @SerializeField(format="", index=20, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int screenWidth = 0;

  @SerializeField(format="", index=21, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String deviceName = "";

  @SerializeField(format="", index=22, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean onlySightHotel = false;

  public DistrictSightTicketListSearchRequest()
  {
    // Fixes the service code on every new instance; DistrictSightTicketListSearchResponse assigns
    // the identical string.
    this.realServiceCode = "22006201";
  }

  @Override
  public DistrictSightTicketListSearchRequest clone()
  {
    DistrictSightTicketListSearchRequest o = null;
    try {
      // super.clone() copies each field, and every field here is a primitive or an immutable
      // String, so the copy shares no mutable state.
      o = (DistrictSightTicketListSearchRequest)super.clone();
    } catch (Exception e) {
      // If cloning throws, the exception is logged and null is returned, so callers have to handle
      // a null result.
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
