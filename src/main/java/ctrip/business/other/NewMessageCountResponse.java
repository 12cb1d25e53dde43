/*
 * Response bean for service code 95301001 with a result code, an optional message and a
 * new-message count; clone returns null if super.clone throws.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class NewMessageCountResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * The format lists 0 as success and 1 as a failed fetch, and the field starts at 0.
	 */
	@SerializeField(format = "0 = 成功;1 = 获取失败", index = 0, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int result = 0; // /* 请求结果 */

	/**
	 * The one field here marked require = false; it defaults to an empty string.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String resultMessage = ""; // /* 结果消息 */

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int newMessageCount = 0; // /* 新消息数量 */

	public NewMessageCountResponse()
	{
		realServiceCode = "95301001";
	}

	@Override
	public NewMessageCountResponse clone()
	{
		// This local is named result like the field above and shadows it inside clone.
		NewMessageCountResponse result = null;
		try
		{
			result = (NewMessageCountResponse) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
