/*
 * Carries the result of token registration: a return code where 0 means success, a message and the
 * new UID, all marked required, with the realServiceCode of RegisterByMobileAuthTokenRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class RegisterByMobileAuthTokenResponse extends CtripBusinessBean implements Cloneable
{
	//返回code，0位成功
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int returnCode;
	//返回消息
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String returnMessage;
	//UID
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String uID;

	public RegisterByMobileAuthTokenResponse()
	{
		// The default 0 is the success code, so returnCode alone cannot tell an unfilled response
		// from a successful one.
		returnCode = 0;
		returnMessage = "";
		uID = "";
		
		realServiceCode = "95008701";
	}

	public RegisterByMobileAuthTokenResponse clone()
	{ 
		RegisterByMobileAuthTokenResponse result = null;
		try 
		{
			result = (RegisterByMobileAuthTokenResponse)super.clone(); 
		}
		catch (Exception e)
		{
			// The exception is only logged, and null comes back as the copy.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
