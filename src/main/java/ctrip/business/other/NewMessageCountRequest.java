/*
 * Request bean for service code 95301001, which NewMessageCountResponse also sets. It carries a
 * required Int4 service version at index 0 and a required Dynamic user ID string at index 1.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class NewMessageCountRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String userId = ""; // /* UserID */

	public NewMessageCountRequest()
	{
		realServiceCode = "95301001";
	}

	@Override
	public NewMessageCountRequest clone()
	{
		// Returns null rather than throwing when super.clone fails; the exception goes to
		// ExceptionLogger.
		NewMessageCountRequest result = null;
		try
		{
			result = (NewMessageCountRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
