/*
 * Describes one section of a multi-section trip: an indexNo, five nested models for basic flight
 * data, both airports, dates and craft, and a comfortLevel text. It uses the same five nested
 * types as FlightListGroupItemInformationModel but has no stop list or flag. The nested models
 * start non-null, but their NullableClass type allows null, so clone() clones each one only when
 * it is present.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightBasicListInformationModel;
import ctrip.business.intFlight.model.FlightDateTimeInformationModel;
import ctrip.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The annotation indexes run from 0 to 6 in declaration order, and every field is marked require =
 * false.
 */
public class FlightMutilSectionInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightMutilSectionInformationModel() {
		realServiceCode = "10002501";
	}
	
	// 1.序号
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;
	
	// 2.航班基本信息（可空）
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightBasicListInformation", type = SerializeType.NullableClass)
	public FlightBasicListInformationModel basicInfoModel = new FlightBasicListInformationModel();

	// 3.起始机场（可空）
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();

	// 4.到达机场（可空）
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();

	// 5.出发到达日期（可空）
	@SerializeField(format = "", index = 4, length = 0, require =false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();

	// 6.机型描述信息（可空）
	@SerializeField(format = "", index = 5, length = 0, require =false, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();

	// 7.舒适度描述
	@SerializeField(format = "", index = 6, length = 0, require =false, serverType = "", type = SerializeType.Dynamic)
	public String comfortLevel = "";
	
	/**
	 * The five nested clones run in field order after super.clone(). If one throws, the exception
	 * is logged and the copy is returned with only the earlier fields replaced. If super.clone()
	 * itself throws, null is returned.
	 */
	@Override
	public FlightMutilSectionInformationModel clone() {
		FlightMutilSectionInformationModel cloneValue = null;
		try {
			cloneValue = (FlightMutilSectionInformationModel) super.clone();
			// Each null check keeps clone() from being called on a null field, which would throw a
			// NullPointerException.
			if (basicInfoModel != null) {
				cloneValue.basicInfoModel = basicInfoModel.clone();
			}
			if (departAirportInfoModel != null) {
				cloneValue.departAirportInfoModel = departAirportInfoModel
						.clone();
			}
			if (arriveAirportInfoModel != null) {
				cloneValue.arriveAirportInfoModel = arriveAirportInfoModel
						.clone();
			}
			if (dateInfoModel != null) {
				cloneValue.dateInfoModel = dateInfoModel.clone();
			}
			if (craftInfoModel != null) {
				cloneValue.craftInfoModel = craftInfoModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
