/*
 * Groups everything about one flight segment. It holds flightIndex plus six nested beans: basic
 * details, departure and arrival airports, date and time, aircraft type and stops. Each nested
 * field is a NullableClass, so it may hold null even though it starts as a new empty bean. clone()
 * copies the outer bean, then replaces each nested bean that is not null with that bean's own
 * clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.flightCommon.model.FlightBasicDetailInformationModel;
import ctrip.business.flightCommon.model.FlightCraftTypeInformationModel;
import ctrip.business.flightCommon.model.FlightStopInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班信息
 */
public class FlightIntlDetailInformationModel extends CtripBusinessBean implements Cloneable {

  /**
   * 航段索引
   */
  @SerializeField (type = SerializeType.Int4, index = 0, require = false)
  public int flightIndex = 0;


  /**
   * 基础信息
   */
  @SerializeField (serverType = "FlightBasicDetailInformation", type = SerializeType.NullableClass, index = 1, require = false)
  public FlightBasicDetailInformationModel basicInfoModel = new FlightBasicDetailInformationModel();


  /**
   * 出发机场信息
   */
  @SerializeField (serverType = "FlightAirportInformation", type = SerializeType.NullableClass, index = 2, require = false)
  public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();

  /**
   * 到达机场信息
   */
  @SerializeField (serverType = "FlightAirportInformation", type = SerializeType.NullableClass, index = 3, require = false)
  public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();

  /**
   * 日期时间信息
   */
  @SerializeField (serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass, index = 4, require = false)
  public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();

  /**
   * 机型信息
   */
  @SerializeField (serverType = "FlightCraftTypeInformation", type = SerializeType.NullableClass, index = 5, require = false)
  public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();

  /**
   * 经停信息
   */
  @SerializeField (serverType = "FlightStopInformation", type = SerializeType.NullableClass, index = 6, require = false)
  public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();

  /**
   * Sets the inherited realServiceCode to a fixed code.
   */
  public FlightIntlDetailInformationModel() {
    this.realServiceCode = "11000802";
  }

  @Override
  public FlightIntlDetailInformationModel clone() {
    FlightIntlDetailInformationModel cloneBean = null;
    try {
      cloneBean = (FlightIntlDetailInformationModel) super.clone();

      // Each null check is needed because these NullableClass fields can be null. Calling clone()
      // on a null field would throw, and the catch would then return a partly copied bean.
      if (this.basicInfoModel != null)
        cloneBean.basicInfoModel = this.basicInfoModel.clone();
      
      // Departure and arrival share one model type but are cloned separately, so the copy keeps
      // two distinct airport beans.
      if (this.departAirportInfoModel != null)
        cloneBean.departAirportInfoModel = this.departAirportInfoModel.clone();

      if (this.arriveAirportInfoModel != null)
        cloneBean.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
      
      // A field that is null stays null in the copy, since super.clone() already carried the null
      // across.
      if (this.dateInfoModel != null)
        cloneBean.dateInfoModel = this.dateInfoModel.clone();
      
      if (this.craftInfoModel != null)
        cloneBean.craftInfoModel = this.craftInfoModel.clone();
      
      if (this.stopInfoModel != null)
        cloneBean.stopInfoModel = this.stopInfoModel.clone();

    } catch (Exception ex) {
      // On an exception the error is logged and cloneBean is returned as far as it got. That is
      // null if super.clone() failed. Otherwise it is a copy whose not-yet-cloned nested fields
      // still hold the original's references.
      ExceptionLogger.logException("Exception", ex);
    }

    return cloneBean;
  }
}
