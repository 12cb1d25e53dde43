/*
 * Reply for service code 10001301 holding a result code and a message. Both are immutable, so
 * clone needs only the shallow copy, and a failed copy is logged and returns null.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBookSeatCallbackResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * Per its format, 0 is success; 1 to 5 each flag one bad input (UserID, FlightNo, OrderID,
	 * PassengerName, SeatNo in that order); 6 is an unknown cause.
	 */
	@SerializeField(format="0:成功 1:UserID有误 2：FlightNo有误 3：OrderID有误 4：PassengerName有误 5：SeatNo有误 6：未知错误原因",index=0,serverType="Int32",length=0,require=false,type=SerializeType.Int4)
	public int result = 0;

	@SerializeField(format="",index=1,serverType="String",length=0,require=false,type=SerializeType.Dynamic)
	public String resultMessage = "";

	public FlightBookSeatCallbackResponse() {
		super();
		realServiceCode = "10001301";
	}
	
	public FlightBookSeatCallbackResponse clone() {
		FlightBookSeatCallbackResponse cloned = null;
		try{
			cloned = (FlightBookSeatCallbackResponse) super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
