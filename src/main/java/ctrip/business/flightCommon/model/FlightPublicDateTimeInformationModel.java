/*
 * Carries one flight's timing as plain values. Departure and arrival are date-time strings,
 * alongside a flag for whether the flight flies, journey time and day count as ints, and the
 * on-time rate as a one-decimal string. Every field is a primitive or an immutable String, so the
 * superclass copy alone gives an independent clone with no nested copying.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班时间信息
 *
 */
@SuppressWarnings("all")
public class FlightPublicDateTimeInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 起飞时间
	 */
	@SerializeField( type = SerializeType.DateTime, require = false,format = "",index = 0,length = 0,serverType = "")
	public String departDate = "";
	
	/**
	 * 到达时间
	 */
	@SerializeField( type = SerializeType.DateTime, require = false,format = "",index = 1,length = 0,serverType = "")
	public String arriveDate = "";
	
	/**
	 * 标识该航班是否飞行
	 */
	@SerializeField( type = SerializeType.Boolean, require = false,format = "",index = 2,length = 0,serverType = "")
	public boolean isFly = false;
	
	/**
	 * 飞行时长
	 */
	@SerializeField( type = SerializeType.Int4, require = false,format = "",index = 3,length = 0,serverType = "")
	public int journeyTime = 0;
	
	/**
	 * 天数
	 */
	@SerializeField( type = SerializeType.Int4, require = false,format = "",index = 4,length = 0,serverType = "")
	public int dayCount = 0;
	
	/**
	 * 准点率
	 */
	@SerializeField( type = SerializeType.Decimal1, require = false,format = "",index = 5,length = 0,serverType = "")
	public String punctualityRate = "";
	
	
	/**
	 * 默认构造函数
	 */
	public FlightPublicDateTimeInformationModel() {
		// Uses the same service code as the other flight detail models.
		realServiceCode = "13001601";
	}
	@Override
	public FlightPublicDateTimeInformationModel clone() {
		FlightPublicDateTimeInformationModel other = null;
		
		try {
			// No field needs further copying after this, since none holds a mutable object.
			other = (FlightPublicDateTimeInformationModel) super.clone();
		} catch (Exception ex) {
			// On failure the exception is logged and null returned.
			// FlightPublicDetailInformationModel.clone stores this result directly into its copy.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
	
}
