/*
 * Holds one route's fields as public values with non-null defaults. Each field carries a
 * serialization annotation giving its position, wire type and length. clone() returns a copy, or
 * null when copying fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictAirportSubwayItemModel extends CtripBusinessBean implements Cloneable
{
  public DistrictAirportSubwayItemModel()
  {
    // Every instance receives this service code as soon as it is built.
    this.realServiceCode = "22012001";
  }
  
  /**
   * Int32 fields here use length 10, while String fields use length 0 with the Dynamic type; index
   * values run from 0 to 7 without gaps.
   */
  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int routeId = 0;
  
  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String routeName = "";
  
  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String openTime = "";
  
  @SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String intervalTime = "";
  
  @SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String routeContent = "";
  
  @SerializeField(format="", index=5, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String price = "";
  
  @SerializeField(format="", index=6, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String station = "";
  
  @SerializeField(format="", index=7, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String telePhone = "";
  
  @Override
  public DistrictAirportSubwayItemModel clone()
  {
    DistrictAirportSubwayItemModel result = null;
    try
    {
      // Any exception, including a failed cast, is caught below, so no checked or runtime
      // exception escapes this method and the caller gets null instead.
      result = (DistrictAirportSubwayItemModel)super.clone();
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
