/*
 * Response bean for the SMS code check, holding a result code and an optional message, with the
 * same realServiceCode as the request.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 释义：风控短信验证码验证
 */
public class CheckVerificationCodeResponse extends CtripBusinessBean implements
		Cloneable
{

	/**
	 *   调用结果
	 */
	@SerializeField(format = "0 = Success = 成功;1 = Fail = 失败;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result;

	/**
	 *   结果提示信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage;

	public CheckVerificationCodeResponse()
	{
		// Default 0 is the value the format names Success, so an unfilled response looks
		// successful; only 1 is listed as failure.
		this.result = 0;
		this.resultMessage = "";

		realServiceCode = "31001701";
	}

	@Override
	public CheckVerificationCodeResponse clone()
	{
		CheckVerificationCodeResponse result = null;
		try
		{
			//调用基类的克隆
			result = (CheckVerificationCodeResponse) super.clone();
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
