/*
 * Describes one side of a flight change, serialized at indexes 0 to 9. modifyType marks it as the
 * original or the target flight. It is followed by the flight number, class, depart and arrive
 * dates, airport codes, building names and an optional craft model. clone also clones
 * craftInfoModel when it is present.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBasicModifyInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * Per the format text, 1 is the original flight and 2 the target flight; the default 0 is
   * neither.
   */
  @SerializeField(format="1=原始航班;2=目标航班", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int modifyType = 0;
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Code8)
  public String flightNo = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String classGrade = "";
  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String departDate = "";
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String arriveDate = "";
  @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String departAirportCode = "";
  @SerializeField(format="", index=6, length=0, require=false, serverType="", type=SerializeType.Code3)
  public String arriveAirportCode = "";
  @SerializeField(format="", index=7, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String departBuildingShortName = "";
  @SerializeField(format="", index=8, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String arriveBuildingShortName = "";
  @SerializeField(format="", index=9, length=0, require=false, serverType="FlightModifyCraftInformation", type=SerializeType.NullableClass)
  public FlightModifyCraftInformationModel craftInfoModel = new FlightModifyCraftInformationModel();
  
  public FlightBasicModifyInformationModel()
  {
    this.realServiceCode = "13002701";
  }
  
  @Override
  public FlightBasicModifyInformationModel clone()
  {
    FlightBasicModifyInformationModel cloneObj = null;
    try
    {
      cloneObj = (FlightBasicModifyInformationModel)super.clone();
      // craftInfoModel is a public NullableClass field and can be null. This check then skips the
      // nested clone and leaves the copy's field as super.clone made it.
      if (this.craftInfoModel != null) {
        cloneObj.craftInfoModel = this.craftInfoModel.clone();
      }
    }
    catch (Exception ex)
    {
      // If the craft clone throws, cloneObj is already assigned, so the caller receives the
      // super.clone copy rather than null.
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
