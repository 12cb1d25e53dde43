/*
 * Holds the login reply. It carries an int result read against its format, where 0 is success and
 * 1 to 3 are failures, plus an optional message. It also holds two nested models, user information
 * and the password security policy, each created non-null. Clone copies the bean with
 * super.clone() and then gives the copy its own clone of each model that is present.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherSecurityPolictyModel;
import ctrip.business.other.model.OtherUserInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 其他-用户登录
 * 
 * 接口code:95003001
 * 
 */
public class OtherUserLoginResponse extends CtripBusinessBean implements Cloneable
{

	/* 0 = 成功;1 = 密码或者帐号错误;2 = 未知失败原因;3 = 登录失败，不支持商旅用户 */
	@SerializeField(require = false, type = SerializeType.Int4, serverType = "", length = 0, index = 0, format = "0 = 成功;1 = 密码或者帐号错误;2 = 未知失败原因;3 = 登录失败，不支持商旅用户")
	public int result = 0;

	/* 失败原因,错误消息 */
	@SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", length = 0, index = 1, format = "")
	public String resultMessage = "";

	/* 用户信息 */
	@SerializeField(require = false, type = SerializeType.NullableClass, serverType = "OtherUserInformation", length = 0, index = 2, format = "")
	public OtherUserInformationModel userModel = new OtherUserInformationModel();

	/* 密码安全策略 */
	@SerializeField(require = false, type = SerializeType.NullableClass, serverType = "OtherSecurityPolicty", length = 0, index = 3, format = "")
	public OtherSecurityPolictyModel passwordPolicyModel = new OtherSecurityPolictyModel();

	public OtherUserLoginResponse()
	{
		// Matches OtherUserLoginRequest's code, pairing the login request with its reply.
		this.realServiceCode = "95003001";
	}

	@Override
	public OtherUserLoginResponse clone()
	{
		OtherUserLoginResponse object = null;
		try
		{
			object = (OtherUserLoginResponse) super.clone();
			// A null userModel stays null in the copy. Otherwise the copy gets userModel.clone()
			// in place of the shared reference.
			if (userModel != null)
				object.userModel = userModel.clone();
			// passwordPolicyModel is handled the same way and independently, so a null in one
			// model does not stop the other from being cloned.
			if (passwordPolicyModel != null)
				object.passwordPolicyModel = passwordPolicyModel.clone();
		}
		catch (Exception e)
		{
			// If super.clone() throws, null is returned. If a model's clone() throws, the copy
			// made so far is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
