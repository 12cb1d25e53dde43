/*
 * Carries the outcome of a user-profile update: a success flag and a message, indexed 0 and 1 for
 * serialization, with the same realServiceCode as OtherUserModifyRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherUserModifyResponse extends CtripBusinessBean implements Cloneable
{
	//修改用户信息结果 true为成功
	@SerializeField(index = 0, require = false, type = SerializeType.Default, format="", length = 1, serverType = "Boolean")
	public boolean result;
	//错误信息 成功时返回“ok”
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String resultMessage;

	public OtherUserModifyResponse()
	{
		result = false;
		resultMessage = "";
		
		realServiceCode = "95003201";
	}

	public OtherUserModifyResponse clone()
	{ 
		// Stays null if the superclass clone throws; the catch only logs, so callers must handle a
		// null copy.
		OtherUserModifyResponse result = null;
		try 
		{
			result = (OtherUserModifyResponse)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
