/*
 * Carries the push login reply: a result code and the keep-alive interval in seconds, both
 * required, with the realServiceCode of PushLoginningRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PushLoginningResponse extends CtripBusinessBean implements Cloneable
{
	//结果：0 = 成功；1 = 失败
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="0 = 成功;1 = 失败", length = 0, serverType = "")
	public int result;
	//保持连接活跃的时间间隔(秒)
	@SerializeField(index = 1, require = true, type = SerializeType.Int4, format="1-3600", length = 0, serverType = "")
	public int keepLiveInterval;

	public PushLoginningResponse()
	{
		result = 0;
		// 0 is below the 1-3600 range given in the annotation format, so it marks an interval that
		// was never filled in.
		keepLiveInterval = 0;
		
		realServiceCode = "95500101";
	}

	public PushLoginningResponse clone()
	{ 
		PushLoginningResponse result = null;
		try 
		{
			result = (PushLoginningResponse)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
