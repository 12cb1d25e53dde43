/*
 * Carries a user-profile update request: a required service version and optional name, phone,
 * gender, address, postal code, birthday and e-mail, each tagged with a serialization index from 0
 * to 7. The constructor gives every field an empty or zero value and sets the inherited
 * realServiceCode, which OtherUserModifyResponse sets to the same value. clone copies the object
 * through the superclass.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherUserModifyRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = true, type = SerializeType.Default, length = 4, format="", serverType = "Int32")
	public int serviceVersion;
	//用户名称, 用户姓名汉字
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String userName;
	//手机号码
	@SerializeField(index = 2, require = false, type = SerializeType.Default, format="", length = 16, serverType = "String")
	public String mobilephone;
	//性别 1-男 2-女
	@SerializeField(index = 3, require = false, type = SerializeType.Default, format="", length = 1, serverType = "Int32")
	public int gender;
	//地址
	@SerializeField(index = 4, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String address;
	//邮编
	@SerializeField(index = 5, require = false, type = SerializeType.Default, format="", length = 8, serverType = "String")
	public String postCode;
	//生日 yyyyMMdd
	@SerializeField(index = 6, require = false, type = SerializeType.Default, format="", length = 8, serverType = "DateTime")
	public String birthday;
	//邮箱
	@SerializeField(index = 7, require = false, type = SerializeType.Default, format="", length = 32, serverType = "String")
	public String email;

	public OtherUserModifyRequest()
	{
		serviceVersion = 0;
		userName = "";
		mobilephone = "";
		// Gender 0 is neither 1 nor 2 from the field comment, so an untouched request carries no
		// gender.
		gender = 0;
		address = "";
		postCode = "";
		// Birthday is held as a string rather than a date type; the yyyyMMdd pattern has eight
		// characters, which matches the length 8 its annotation declares.
		birthday = "";
		email = "";
		
		realServiceCode = "95003201";
	}

	public OtherUserModifyRequest clone()
	{ 
		OtherUserModifyRequest result = null;
		try 
		{
			result = (OtherUserModifyRequest)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
