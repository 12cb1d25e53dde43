/*
 * Describes one flight in a grouped listing: a segment number, five nested models for basic data,
 * both airports, dates and craft, a list of stop cities and a flag. Each nested model and the list
 * starts non-null. clone() replaces each non-null nested model in the copy with that model's own
 * clone(), and replaces the stop list with the result of BeanListCloner.cloneBeans.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightBasicListInformationModel;
import ctrip.business.intFlight.model.FlightDateTimeInformationModel;
import ctrip.business.intFlight.model.FlightIntlCraftTypeInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * By its format, segmentNo is 1 for the first leg and 2 for the return leg. flag lists 1, 2, 4 and
 * 8, which are distinct powers of two, so a value such as 6 splits uniquely into 2 + 4, the
 * stopover bit together with the 4 bit.
 */
public class FlightListGroupItemInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightListGroupItemInformationModel() {
		realServiceCode = "10002301";
	}
	
	// 1.出发航段
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	
	// 2.航班基本信息
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightBasicListInformation", type = SerializeType.NullableClass)
	public FlightBasicListInformationModel basicInfoModel = new FlightBasicListInformationModel();
	
	// 3.出发机场信息
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
	
	// 4.到达机场信息
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightAirportInformation", type = SerializeType.NullableClass)
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
	
	// 5.日期信息
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDateTimeInformation", type = SerializeType.NullableClass)
	public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
	
	// 6.机型描述信息
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlCraftTypeInformation", type = SerializeType.NullableClass)
	public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
	
	// 7.舒适度描述
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String comfortLevel = "";
	
	// 8.经停点信息
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightGroupStopCityInformation", type = SerializeType.List)
	public ArrayList<FlightGroupStopCityInformationModel> flightGroupStopCityInfoList = new ArrayList<FlightGroupStopCityInformationModel>();
	
	// 9.厂商描述
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String manufacturer = "";
	
	// 10.标识
	@SerializeField(format = "1=飞人航班;2=表示是经停航班;4=惠选机票;8=是否延误状态", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int flag = 0;
	
	/**
	 * Each nested model is cloned only when it is non-null. Because of the NullableClass type
	 * these fields can hold null, and calling clone() on null would throw a NullPointerException.
	 */
	@Override
	public FlightListGroupItemInformationModel clone(){
		FlightListGroupItemInformationModel cloneValue = null;
		try {
			cloneValue = (FlightListGroupItemInformationModel) super.clone();
			if (basicInfoModel != null) {
				cloneValue.basicInfoModel = basicInfoModel.clone();
			}
			if (departAirportInfoModel != null) {
				cloneValue.departAirportInfoModel = departAirportInfoModel.clone();
			}
			if (arriveAirportInfoModel != null) {
				cloneValue.arriveAirportInfoModel = arriveAirportInfoModel.clone();
			}
			if (dateInfoModel != null) {
				cloneValue.dateInfoModel = dateInfoModel.clone();
			}
			if (craftInfoModel != null) {
				cloneValue.craftInfoModel = craftInfoModel.clone();
			}
			// The copy's stop list becomes whatever BeanListCloner.cloneBeans returns for the
			// original list.
			cloneValue.flightGroupStopCityInfoList = BeanListCloner
					.cloneBeans(flightGroupStopCityInfoList);
		} catch (Exception e) {
			// If super.clone() throws, null is returned. If a later nested clone() throws, the
			// copy is still returned with only the fields before the failure replaced.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
