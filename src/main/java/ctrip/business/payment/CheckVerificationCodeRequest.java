/*
 * Request bean for checking an SMS verification code in a risk-control flow. Fields are sent in
 * SerializeField index order, with the code itself as a required Dynamic string. The constructor
 * sets zero or empty defaults and the realServiceCode shared with CheckVerificationCodeResponse.
 * clone needs only the base copy because every field is an int or a String.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 释义：风控短信验证码验证
 */
public class CheckVerificationCodeRequest extends CtripBusinessBean implements
		Cloneable
{

	/**
	 *   服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion;

	/**
	 *   平台类型 1=IOS_Native 2=Android_Native 3=IOS_Hybrid 4=Android_Hybrid
	 */
	@SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int platform;

	/**
	 *   业务类型
	 */
	@SerializeField(format = "1=发送风控手机验证码", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int seniorType;

	/**
	 *   短信验证码
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String verificationCode;

	public CheckVerificationCodeRequest()
	{
		this.serviceVersion = 0;
		this.platform = 0;
		// The seniorType format lists only 1 (send the risk-control phone code), so the default 0
		// is not among the listed values.
		this.seniorType = 0;
		this.verificationCode = "";

		realServiceCode = "31001701";
	}

	@Override
	public CheckVerificationCodeRequest clone()
	{
		CheckVerificationCodeRequest result = null;
		try
		{
			//调用基类的克隆
			result = (CheckVerificationCodeRequest) super.clone();
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
