/*
 * Holds one stopover's three-letter airport code and its stop time as an int. Both fields are
 * values or immutable strings, so clone is the superclass copy alone. Errors are logged and yield
 * null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 经停城市信息
 *
 */
@SuppressWarnings("all")
public class FlightStopCityInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 机场三字码
	 */
	@SerializeField( type = SerializeType.Code3, require = false,format = "",index = 0,length = 0,serverType = "")
	public String airportCode = "";

	/**
	 * 经停时间
	 */
	@SerializeField( type = SerializeType.Int4, require = false,format = "",index = 2,length = 0,serverType = "")
	public int stopTime = 0;
	
	/**
	 * 构造函数
	 */
	public FlightStopCityInformationModel() {
		// Sets the service code shared by the flight detail models.
		realServiceCode = "13001601";
	}

	@Override
	public FlightStopCityInformationModel clone() {
		FlightStopCityInformationModel other = null;
		
		try {
			// No nested objects to copy after this.
			other = (FlightStopCityInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
