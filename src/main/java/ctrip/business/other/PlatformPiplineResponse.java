/*
 * Carries the wrapped reply: a result code, a message, and header and body strings, with the
 * realServiceCode shared by PlatformPiplineRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PlatformPiplineResponse extends CtripBusinessBean implements Cloneable
{
	//结果代码  0=正常 ;1=失败
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="0=正常 ;1=失败", length = 0, serverType = "")
	public int result;
	//结果信息
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "")
	public String resultMessage;
	//响应报文头
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "")
	public String resultHead;
	//响应报文体
	@SerializeField(index = 3, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "")
	public String resultBody;

	public PlatformPiplineResponse()
	{
		// 0 is the success code in both the field comment and the annotation format, so a response
		// never filled in reads as success.
		result = 0;
		resultMessage = "";
		resultHead = "";
		resultBody = "";
		
		realServiceCode = "95007701";
	}

	public PlatformPiplineResponse clone()
	{ 
		PlatformPiplineResponse result = null;
		try 
		{
			result = (PlatformPiplineResponse)super.clone(); 
		}
		catch (Exception e)
		{
			// The exception is only logged; null is returned in place of a copy.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
