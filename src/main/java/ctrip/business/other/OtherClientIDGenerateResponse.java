/*
 * Response bean for service code 95000501 carrying a single optional client ID string; clone
 * returns null if super.clone throws.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class OtherClientIDGenerateResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * Marked require = false with an empty-string default, so code that reads it should handle the
	 * empty case.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String clientID = ""; // /* ClientID */

	public OtherClientIDGenerateResponse()
	{
		realServiceCode = "95000501";
	}

	@Override
	public OtherClientIDGenerateResponse clone()
	{
		OtherClientIDGenerateResponse result = null;
		try
		{
			result = (OtherClientIDGenerateResponse) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
