/*
 * Holds a segment's duration and day count as plain ints, with the same fields and indices as
 * FlightPublicSegmentDateInformationModel but as a separate type. clone is the superclass copy; on
 * failure it logs the exception and returns null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 程时间信息
 *
 */
@SuppressWarnings("all")
public class FlightSegmentDateInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 时长
	 */
	@SerializeField( type = SerializeType.Int10, require = false,format = "",index = 0,length = 0,serverType = "")
	public int duration = 0;
	
	/**
	 * 天数
	 */
	@SerializeField( type = SerializeType.Int4, require = false,format = "",index = 1,length = 0,serverType = "")
	public int dayCount = 0;
	
	/**
	 * 构造函数
	 */
	public FlightSegmentDateInformationModel() {
		// Same service code as the flight detail models.
		realServiceCode = "13001601";
	}

	@Override
	public FlightSegmentDateInformationModel clone() {
		FlightSegmentDateInformationModel other =null;
		
		try {
			// Two int fields, so a shallow copy is complete.
			other = (FlightSegmentDateInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
}
