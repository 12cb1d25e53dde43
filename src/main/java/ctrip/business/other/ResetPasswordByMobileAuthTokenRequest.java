/*
 * Carries a password reset: a version, the SMS token and the new password, all required, sharing
 * its realServiceCode with ResetPasswordByMobileAuthTokenResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ResetPasswordByMobileAuthTokenRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int serviceVersion;
	//短信TOKEN
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String token;
	//用户新密码
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String newPassword;

	public ResetPasswordByMobileAuthTokenRequest()
	{
		serviceVersion = 0;
		token = "";
		// The empty token and password are only defaults; both are marked required, so callers
		// fill them before the request is used.
		newPassword = "";
		
		realServiceCode = "95008401";
	}

	public ResetPasswordByMobileAuthTokenRequest clone()
	{ 
		ResetPasswordByMobileAuthTokenRequest result = null;
		try 
		{
			result = (ResetPasswordByMobileAuthTokenRequest)super.clone(); 
		}
		catch (Exception e)
		{
			// A superclass clone failure is logged, and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
