/*
 * Carries the registration outcome: the new user ID, a numeric result code and an error message,
 * with the realServiceCode shared by OtherUserRegisterRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherUserRegisterResponse extends CtripBusinessBean implements Cloneable
{
	//用户ID 注册成功返回用户ID  失败返回空
	@SerializeField(index = 0, require = false, type = SerializeType.Default, format="", length = 20, serverType = "String")
	public String userID;
	//结果1成功2手机重复4用户名重复6邮箱重复
	@SerializeField(index = 1, require = false, type = SerializeType.Default, format="", length = 4, serverType = "Int32")
	public int result;
	//错误原因 成功时返回空
	@SerializeField(index = 2, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String resultMessage;

	public OtherUserRegisterResponse()
	{
		userID = "";
		// 0 is none of the codes 1, 2, 4 or 6 listed for result, so a default response reads as
		// neither success nor a known failure.
		result = 0;
		resultMessage = "";
		
		realServiceCode = "95003101";
	}

	public OtherUserRegisterResponse clone()
	{ 
		OtherUserRegisterResponse result = null;
		try 
		{
			result = (OtherUserRegisterResponse)super.clone(); 
		}
		catch (Exception e)
		{
			// The exception is only logged; the method then returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
