/*
 * Builds the user login request. It carries the service version, user id, password, device id and
 * device token. All five fields are required and default to 0 or "". Every field is an int or an
 * immutable String, so the shallow super.clone() copy is enough and clone adds no further steps.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 其他-用户登录
 * 
 * 接口code:95003001
 * 
 */
public class OtherUserLoginRequest extends CtripBusinessBean implements Cloneable
{

	/* 服务版本号 */
	@SerializeField(require = true, type = SerializeType.Int4, serverType = "", length = 0, index = 0, format = "")
	public int serviceVersion = 0;

	/* 用户ID */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 1, format = "")
	public String userId = "";

	/* 密码 */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 2, format = "")
	public String password = "";

	/* Android设备Id */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 3, format = "")
	public String uUID = "";

	/* 设备token(iOS端使用) */
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", length = 0, index = 4, format = "")
	public String deviceToken = "";

	public OtherUserLoginRequest()
	{
		// Each instance carries this code from construction; OtherUserLoginResponse sets the same
		// one.
		this.realServiceCode = "95003001";
	}

	@Override
	public OtherUserLoginRequest clone()
	{
		OtherUserLoginRequest object = null;
		try
		{
			object = (OtherUserLoginRequest) super.clone();
		}
		catch (Exception e)
		{
			// A failed clone is logged and reported to the caller only as a null return.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
