/*
 * Response bean for the seat-selection submission, holding a numeric result code and a message. It
 * shares realServiceCode with FlightSendBookSubmitRequest, and clone is a plain shallow copy.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 发送选座申请至对接系统
 */
public class FlightSendBookSubmitResponse extends CtripBusinessBean implements Cloneable {

	public FlightSendBookSubmitResponse() {
		realServiceCode = "10001201";
	}

	@Override
	public FlightSendBookSubmitResponse clone() {
		FlightSendBookSubmitResponse cloneObj = null;
		try
		{
			// super.clone() alone is enough here because the fields are an int and a String, which
			// is immutable, so the copy shares nothing that can change.
			cloneObj = (FlightSendBookSubmitResponse)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * 1:成功; 2:失败;
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = false, length = 0, serverType = "Int32", format = "1:成功; 2:失败;")
	public int result = 0;

	/**
	 * If neither field is assigned, result stays 0, which is neither of the two codes listed for
	 * it, and resultMessage stays empty; both are marked require=false.
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, length = 0, serverType = "String", format = "")
	public String resultMessage = "";

}
