/*
 * Carries a new-user registration request: service version, login name, password, Chinese name,
 * phone, e-mail and an app version flag, indexed 0 to 6 for serialization. Five of the seven
 * fields are marked required; only mobilephone and email are optional. The constructor sets empty
 * or zero defaults and the realServiceCode shared with OtherUserRegisterResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherUserRegisterRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = true, type = SerializeType.Default, format="", length = 4, serverType = "Int32")
	public int serviceVersion;
	//用户名称
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String userId;
	//密码
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String password;
	//用户姓名汉字
	@SerializeField(index = 3, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String userName;
	//用户手机号码
	@SerializeField(index = 4, require = false, type = SerializeType.Default, format="", length = 16, serverType = "String")
	public String mobilephone;
	//用户邮箱
	@SerializeField(index = 5, require = false, type = SerializeType.Default, format="", length = 32, serverType = "String")
	public String email;
	//app版本号
	@SerializeField(index = 6, require = true, type = SerializeType.Default, format="", length = 4, serverType = "Int32")
	public int flag;

	public OtherUserRegisterRequest()
	{
		serviceVersion = 0;
		userId = "";
		password = "";
		userName = "";
		mobilephone = "";
		email = "";
		// Per its field comment, flag carries the app version; 0 is just the default until the
		// caller sets it.
		flag = 0;
		
		realServiceCode = "95003101";
	}

	public OtherUserRegisterRequest clone()
	{ 
		OtherUserRegisterRequest result = null;
		try 
		{
			result = (OtherUserRegisterRequest)super.clone(); 
		}
		catch (Exception e)
		{
			// A failed superclass clone is logged, and null is returned in place of a copy.
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
