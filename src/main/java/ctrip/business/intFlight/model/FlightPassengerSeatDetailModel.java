/*
 * Records which seat one named passenger holds on one flight. All three fields are required
 * Strings, flight and seat as Code8 and the name as Dynamic. clone is a plain inherited copy,
 * which is complete here because every field is an immutable String.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 乘客座位号信息
 */
public class FlightPassengerSeatDetailModel extends CtripBusinessBean implements Cloneable{

	/**
	 * super() runs before realServiceCode is assigned, so this class's value is the one kept.
	 */
	public FlightPassengerSeatDetailModel() {
		super();
		realServiceCode = "11000701";
	}
	
	/**
	 * @brief 航班号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Code8)
	public String flightNo = "";
	
	/**
	 * @brief 座位号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Code8)
	public String seatNumber = "";
	
	/**
	 * @brief 乘客名字（ 全拼 姓 + 名 ）
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String passengerName = "";
	
	@Override
	public FlightPassengerSeatDetailModel clone() {
		
		FlightPassengerSeatDetailModel newModel = null;
		
		try {
			newModel = (FlightPassengerSeatDetailModel)super.clone();
		} catch (Exception Ex) {
			// Failure is logged and null is returned, so callers must check for null.
			ExceptionLogger.logException("Exception", Ex);
		}
		
		return newModel;
	}

}
