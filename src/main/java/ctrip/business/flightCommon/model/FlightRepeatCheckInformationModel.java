/*
 * Holds the departure city code, city ID and departure date for a repeat check, with ID and date
 * required. Its fields, indices, required flags and service code match
 * FlightPublicRepeatCheckInformationModel. The two are distinct types, so neither can be passed
 * where the other is expected. clone is only the superclass copy.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 *  查重信息
 *
 */
@SuppressWarnings("all")
public class FlightRepeatCheckInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 出发城市三字码
	 */
	@SerializeField( type = SerializeType.Code3, require = false,format = "",index = 0,length = 0,serverType = "")
	public String departCityCode = "";
	
	/**
	 * 出发城市ID
	 */
	@SerializeField( type = SerializeType.Int10, require = true,format = "",index = 1,length = 0,serverType = "")
	public int departCityID = 0;
	
	/**
	 * 出发日期
	 */
	@SerializeField( type = SerializeType.DateTime, require = true,format = "",index = 2,length = 0,serverType = "")
	public String departDate = "";
	
	/**
	 * 构造函数
	 */
	public FlightRepeatCheckInformationModel() {
		// Uses the repeat-check service code shared with the other repeat-check models.
		realServiceCode = "13001201";
	}


	
	@Override
	public FlightRepeatCheckInformationModel clone() {
		FlightRepeatCheckInformationModel other =null;
		
		try {
			// No mutable fields, so nothing is copied after this.
			other = (FlightRepeatCheckInformationModel) super.clone();
			
		} catch (Exception ex) {
			// Logged and swallowed; null is returned.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
