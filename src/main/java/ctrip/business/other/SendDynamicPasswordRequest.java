/*
 * Carries a request to send a dynamic password: a version and the mobile phone number, both
 * required, with the realServiceCode shared by SendDynamicPasswordResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SendDynamicPasswordRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "")
	public int serviceVersion;
	//手机号
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String mobilePhone;

	public SendDynamicPasswordRequest()
	{
		serviceVersion = 0;
		// Unlike mobilephone in OtherUserModifyRequest, this field is Dynamic with length 0 rather
		// than a declared length of 16.
		mobilePhone = "";
		
		realServiceCode = "95007901";
	}

	public SendDynamicPasswordRequest clone()
	{ 
		SendDynamicPasswordRequest result = null;
		try 
		{
			result = (SendDynamicPasswordRequest)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
