/*
 * Wraps another request as text: a version, its own serviceCode string, and header and body
 * strings, all declared with an empty serverType. The inherited realServiceCode is set separately
 * to the value PlatformPiplineResponse also uses, so the bean carries two service codes.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PlatformPiplineRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "")
	public int serviceVersion;
	//真实服务码
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "")
	public String serviceCode;
	//请求报文头
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "")
	public String head;
	//请求报文体
	@SerializeField(index = 3, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "")
	public String body;

	public PlatformPiplineRequest()
	{
		serviceVersion = 0;
		serviceCode = "";
		head = "";
		// body is the one optional field, so an empty body is allowed while head is marked
		// required.
		body = "";
		
		realServiceCode = "95007701";
	}

	public PlatformPiplineRequest clone()
	{ 
		PlatformPiplineRequest result = null;
		try 
		{
			result = (PlatformPiplineRequest)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
