/*
 * Reply bean for the UnionPay activation call. result is 0 for success or 1 for failure, per its
 * format text, and resultMessage is an optional description that defaults to an empty string.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 银联卡激活/绑定关系确认，回包Bean
 * 
 */
public class UpopActivateResponse extends CtripBusinessBean implements Cloneable
{
	public UpopActivateResponse()
	{
		this.realServiceCode = "31001801";
	}

	/**
	 * 处理结果
	 */
	@SerializeField(format = "0 = Success = 成功;1 = Fail = 失败;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;

	/**
	 * 结果描述
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";

	@Override
	public UpopActivateResponse clone()
	{
		UpopActivateResponse newObj = null;
		try
		{
			newObj = (UpopActivateResponse) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			// Null after a failed copy is the only signal the caller gets, because nothing is
			// rethrown.
			newObj = null;
		}
		return newObj;
	}
}
