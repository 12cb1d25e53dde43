/*
 * Carries a single service version for the push connection login, paired by realServiceCode with
 * PushLoginningResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*推送长连接*/
public class PushLoginningRequest extends CtripBusinessBean implements Cloneable
{
	//业务版本号 1~65535
	@SerializeField(index = 0, require = true, type = SerializeType.Int4, format="", length = 0, serverType = "")
	public int serviceVersion;

	public PushLoginningRequest()
	{
		// 0 lies outside the 1 to 65535 range in the field comment, so callers must set a real
		// version.
		serviceVersion = 0;
		
		realServiceCode = "95500101";
	}

	public PushLoginningRequest clone()
	{ 
		PushLoginningRequest result = null;
		try 
		{
			result = (PushLoginningRequest)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
