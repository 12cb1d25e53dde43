/*
 * Carries the reply to the third-party payment status update: a success flag at wire index 0 and a
 * result message at index 1, neither marked required. The constructor sets the same service code
 * as FlightThirdPayUpdateRequest.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * [机票]更新第三方支付状态 应答消息
 *
 */
public class FlightThirdPayUpdateResponse extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 是否成功
	*/
	@SerializeField(format="", index=0, length=1, require=false, serverType="Boolean",type=SerializeType.Default)
	public boolean result = false;
	
	/**
	 * 结果描述
	*/
	@SerializeField(format="", index=1, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String resultMessage = "";
	
	public FlightThirdPayUpdateResponse()
	{
		realServiceCode = "10400301";
	}
	
	@Override
	public FlightThirdPayUpdateResponse clone() {
		// Returned as null if super.clone throws, after the exception is logged.
		FlightThirdPayUpdateResponse response = null;
		try {
			// A shallow copy is complete here, because both fields are a boolean and a String.
			response = (FlightThirdPayUpdateResponse)super.clone();
		} 
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
        
    }
