/*
 * Carries the send outcome: how many sends the account allows in total, how many remain, a result
 * code and a message, all required, with the realServiceCode of SendDynamicPasswordRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SendDynamicPasswordResponse extends CtripBusinessBean implements Cloneable
{
	//账户最多可发送次数
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int maxSendTimes;
	//账户剩余可发送次数
	@SerializeField(index = 1, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int leftSendTimes;
	//发送结果代码  0、成功  1、频发
	@SerializeField(index = 2, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int result;
	//发送结果信息
	@SerializeField(index = 3, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String resultMessage;

	public SendDynamicPasswordResponse()
	{
		maxSendTimes = 0;
		// For example, a maxSendTimes of 5 with a leftSendTimes of 3 means 2 sends already made,
		// if the counts are read as their field comments describe.
		leftSendTimes = 0;
		// Result 0 is success and 1 means too frequent, so the default 0 matches success.
		result = 0;
		resultMessage = "";
		
		realServiceCode = "95007901";
	}

	public SendDynamicPasswordResponse clone()
	{ 
		SendDynamicPasswordResponse result = null;
		try 
		{
			result = (SendDynamicPasswordResponse)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
