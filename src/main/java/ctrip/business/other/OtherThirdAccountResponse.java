/*
 * Holds the reply to the third-party account request. It carries the user name returned on
 * success, a required int result read against its format, and an optional message. The fields are
 * only Strings and an int, so clone needs nothing beyond super.clone().
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 接口code:95005601
 * 
 */
public class OtherThirdAccountResponse extends CtripBusinessBean implements Cloneable
{

	/* 登录验证成功 返回用户名 */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 0, format = "")
	public String uid = "";

	/* 0 = 已关联;1 = 未关联 */
	@SerializeField(require = true, type = SerializeType.Int4, serverType = "", length = 0, index = 1, format = "0 = 已关联;1 = 未关联")
	public int result = 0;

	/* 错误消息 */
	@SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, index = 2, format = "")
	public String resultMessage = "";

	public OtherThirdAccountResponse()
	{
		// Matches OtherThirdAccountRequest's code.
		this.realServiceCode = "95005601";
	}

	@Override
	public OtherThirdAccountResponse clone()
	{
		OtherThirdAccountResponse object = null;
		try
		{
			object = (OtherThirdAccountResponse) super.clone();
		}
		catch (Exception e)
		{
			// A failed clone is logged here and comes back as null.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
