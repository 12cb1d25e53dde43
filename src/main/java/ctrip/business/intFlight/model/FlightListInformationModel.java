/*
 * Describes one row of a flight result list: an index, five nested detail models (basic info,
 * departure airport, arrival airport, dates and aircraft type) and a stop flag. Each nested model
 * starts as an empty instance, but each is public and declared NullableClass, so it may hold null.
 * clone copies the object through the superclass, then replaces each non-null nested model with
 * that model's own clone. The primitives flightIndex and isStop come across with the first copy.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 航班列表信息
 */
public class FlightListInformationModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Uses the same realServiceCode string as FlightItemSettingModel and
	 * FlightPolicyListInformationModel.
	 */
	public FlightListInformationModel(){
		realServiceCode = "11000102" ;
	}
	
	/**
	 * @brief 航班索引
	 */
	@SerializeField(format="", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flightIndex = 0;

	/**
	 * @brief 航班基础信息
	 */
	@SerializeField(format="", index = 1, length = 0, serverType = "FlightBasicListInformation", require = false, type = SerializeType.NullableClass)
	public FlightBasicListInformationModel basicInfoModel = new FlightBasicListInformationModel();

	/**
	 * @brief 起飞机场信息
	 */
	@SerializeField(format="", index = 2, length = 0, serverType = "FlightAirportInformation", require = false, type = SerializeType.NullableClass)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();

	/**
	 * @brief 到达机场信息
	 */
	@SerializeField(format="", index = 3, length = 0, serverType = "FlightAirportInformation", require = false, type = SerializeType.NullableClass)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();

	/**
	 * @brief 起飞和到达日期时间信息
	 */
	@SerializeField(format="", index = 4, length = 0, serverType = "FlightDateTimeInformation", require = false, type = SerializeType.NullableClass)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();

	/**
	 * @brief 机型信息
	 */
	@SerializeField(format="", index = 5, length = 0, serverType = "FlightIntlCraftTypeInformation", require = false, type = SerializeType.NullableClass)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();

	/**
	 * @brief 经停
	 */
	@SerializeField(format="", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isStop = false;

	@Override
	public FlightListInformationModel clone() {
		FlightListInformationModel newModel = null;

		try {
			newModel = (FlightListInformationModel) super.clone();
			// Each nested model is cloned only when present. A null field keeps the null that
			// super.clone copied, so the copy mirrors the original's missing parts instead of
			// failing with a NullPointerException.
			if (null != this.basicInfoModel) {
				newModel.basicInfoModel = this.basicInfoModel.clone();
			}
			if (null != this.departAirportInfoModel) {
				newModel.departAirportInfoModel = this.departAirportInfoModel
						.clone();
			}
			if (null != this.arriveAirportInfoModel) {
				newModel.arriveAirportInfoModel = this.arriveAirportInfoModel
						.clone();
			}
			if (null != this.dateInfoModel) {
				newModel.dateInfoModel = this.dateInfoModel.clone();
			}
			if (null != this.craftInfoModel) {
				newModel.craftInfoModel = this.craftInfoModel.clone();
			}
		} catch (Exception Ex) {
			// An exception from any nested clone also lands here. newModel is then returned with
			// the models cloned so far, and the rest are left as super.clone set them.
			ExceptionLogger.logException("Exception", Ex);
		}
		return newModel;
	}
}
