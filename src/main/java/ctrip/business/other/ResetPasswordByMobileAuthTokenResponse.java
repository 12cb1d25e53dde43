/*
 * Carries the password-reset outcome: result code 0 for success or 1 for failure, plus a required
 * message, with the realServiceCode of ResetPasswordByMobileAuthTokenRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ResetPasswordByMobileAuthTokenResponse extends CtripBusinessBean implements Cloneable
{
	//结果	0=正确；1=失败
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int result;
	//结果信息	
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String resultMessage;

	public ResetPasswordByMobileAuthTokenResponse()
	{
		// The default 0 is the success value, so an unfilled response reports success.
		result = 0;
		resultMessage = "";
		
		realServiceCode = "95008401";
	}

	public ResetPasswordByMobileAuthTokenResponse clone()
	{ 
		ResetPasswordByMobileAuthTokenResponse result = null;
		try 
		{
			result = (ResetPasswordByMobileAuthTokenResponse)super.clone(); 
		}
		catch (Exception e)
		{
			// Null is returned after logging.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
