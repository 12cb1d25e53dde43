/*
 * Request bean for service code 95000501, shared with OtherClientIDGenerateResponse. Its only
 * field is a required service version typed Default with length 4 and server type Int32.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class OtherClientIDGenerateRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int serviceVersion = 0; // /* 服务版本 */

	public OtherClientIDGenerateRequest()
	{
		realServiceCode = "95000501";
	}

	@Override
	public OtherClientIDGenerateRequest clone()
	{
		// Left null and returned that way when super.clone throws.
		OtherClientIDGenerateRequest result = null;
		try
		{
			result = (OtherClientIDGenerateRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
