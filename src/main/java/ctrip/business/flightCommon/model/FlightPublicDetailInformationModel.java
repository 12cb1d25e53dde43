/*
 * Bundles the parts that describe a single flight: its index, basic details, departure and arrival
 * airports, timing, aircraft type and stop information. Each nested model is created up front, so
 * a fresh object has no null parts. The timing part is FlightPublicDateTimeInformationModel. clone
 * first takes the superclass copy, then replaces each non-null nested model with that model's own
 * clone, in field order.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班详细信息
 *
 */
@SuppressWarnings("all")
public class FlightPublicDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 航班的索引信息
	 */
	@SerializeField( type = SerializeType.Int4, require = false,format = "",index = 0,length = 0,serverType = "")
	public int flightIndex = 0;
	
	/**
	 * 基本构成信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 1,length = 0,serverType = "FlightBasicDetailInformation")
	public FlightBasicDetailInformationModel basicInfoModel = new FlightBasicDetailInformationModel();
	
	/**
	 * 航班起飞机场信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 2,length = 0,serverType = "FlightAirportInformation")
	public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
	
	/**
	 * 航班抵达机场信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 3,length = 0,serverType = "FlightAirportInformation")
	public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
	
	/**
	 * 航班时间信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 4,length = 0,serverType = "FlightPublicDateTimeInformation")
	public FlightPublicDateTimeInformationModel dateInfoModel = new FlightPublicDateTimeInformationModel();
	
	/**
	 * 机型信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 5,length = 0,serverType = "FlightCraftTypeInformation")
	public FlightCraftTypeInformationModel craftInfoModel = new FlightCraftTypeInformationModel();
	
	/**
	 * 经停信息
	 */
	@SerializeField( type = SerializeType.NullableClass, require = false,format = "",index = 6,length = 0,serverType = "FlightStopInformation")
	public FlightStopInformationModel stopInfoModel = new FlightStopInformationModel();
	
	
	/**
	 * 初始化
	 */
	public FlightPublicDetailInformationModel() {
		// Only the service code is set here; the nested models already exist from their field
		// initialisers.
		realServiceCode = "13001601";
	}
	
	@Override
	public FlightPublicDetailInformationModel clone() {
		FlightPublicDetailInformationModel other = null;
		
		try {
			// Taken first so the nested fields below have a copy to be reassigned on.
			other = (FlightPublicDetailInformationModel) super.clone();
			// The nested fields are public and can be set to null. Each check skips cloning such a
			// field instead of throwing, leaving it as super.clone carried it over.
			if(basicInfoModel != null)
			{
				other.basicInfoModel = basicInfoModel.clone();
			}
			if(departAirportInfoModel != null)
			{
				other.departAirportInfoModel = departAirportInfoModel.clone();
			}
			if(arriveAirportInfoModel != null)
			{
				other.arriveAirportInfoModel = arriveAirportInfoModel.clone();
			}
			if(dateInfoModel != null)
			{
				// FlightPublicDateTimeInformationModel.clone returns null if its own copy fails,
				// so the copy's dateInfoModel can be null even when this object's is not.
				other.dateInfoModel = dateInfoModel.clone();
			}
			if(craftInfoModel != null)
			{
				other.craftInfoModel = craftInfoModel.clone();
			}
			if(stopInfoModel != null)
			{
				other.stopInfoModel = stopInfoModel.clone();
			}
		} catch (Exception ex) {
			// Exceptions are logged, not thrown. A failure partway through leaves the later nested
			// fields of the copy holding whatever super.clone put there, and that partly copied
			// object is still returned.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
