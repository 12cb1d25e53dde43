/*
 * Response bean for the exception report, with a result code and an optional message, sharing
 * realServiceCode with CollectExceptionInfoRequest.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 释义：记录支付异常信息
 */
public class CollectExceptionInfoResponse extends CtripBusinessBean implements
		Cloneable
{

	/**
	 *   调用结果
	 */
	@SerializeField(format = "0 = Success = 成功;1 = Fail = 卡号错误;2=UnSuportBin=不支持此卡Bin;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result;

	/**
	 *   结果描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage;

	public CollectExceptionInfoResponse()
	{
		// 0 is the Success code in the format, so a fresh response reads as success; the other
		// listed codes, 1 and 2, name card-number and card-BIN failures.
		this.result = 0;
		this.resultMessage = "";

		realServiceCode = "31001401";
	}

	@Override
	public CollectExceptionInfoResponse clone()
	{
		CollectExceptionInfoResponse result = null;
		try
		{
			//调用基类的克隆
			result = (CollectExceptionInfoResponse) super.clone();
		}
		catch(Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}

}
