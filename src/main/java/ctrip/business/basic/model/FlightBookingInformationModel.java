/*
 * Carries flight booking options as a serializable bean: whether a deferred booking can be
 * switched to immediate, one-way or round trip, a permission bit mask and an optional rebooking
 * phone number. clone() returns a copy, or logs the exception and returns null if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 拓展字段*/
public class FlightBookingInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightBookingInformationModel() {
		realServiceCode = "30300601";
	}

	@Override
	public FlightBookingInformationModel clone() {
		FlightBookingInformationModel _flightBookingInformationModel = null;
		try {
			_flightBookingInformationModel = (FlightBookingInformationModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _flightBookingInformationModel;
	}
	
	/***是否可以暂缓改立即*/
	@SerializeField(type = SerializeType.Int4, index = 0, serverType = "", length = 0, format = "0: 不可以暂缓改立即;1:可以暂缓改立即", require = true)
	public int canDelayToDirect = 0;
	/***去程/返程标识*/
	@SerializeField(type = SerializeType.Int4, index = 1, serverType = "", length = 0, format = "0=S=单程;1=D=往返", require = true)
	public int flightWay = 0;
	/***掩码*/
	@SerializeField(type = SerializeType.Int4, index = 2, serverType = "", length = 0, format = "32:可以改签; ;64:可以退票;;1024: 可值机", require = true)
	public int flag = 0;
	/***改退签电话*/
	@SerializeField(type = SerializeType.Dynamic, index = 3, serverType = "", length = 0, format = "目前固定为：400-123-4567", require = false)
	public String rebookPhoneNumber = "";
}
