/*
 * Account details bean carrying a mobile number and a status bitmap. The bitmap's format codes are
 * 1 (trade password set) and 2 (fingerprint payment enabled); as powers of two they sum, so 3
 * means both. clone returns a copy or, after logging a failure, null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 账户信息
 * 
 */
public class AccountInformationModel extends CtripBusinessBean implements Cloneable
{
	public AccountInformationModel()
	{
		this.realServiceCode = "31001501";
	}

	/**
	 * 手机号码
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String mobilePhone = "";

	/**
	 * 状态信息
	 */
	@SerializeField(format = "1=已设置交易密码;2=已开通指纹支付", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int statusBitMap = 0;

	@Override
	public AccountInformationModel clone()
	{
		AccountInformationModel newObj = null;
		try
		{
			newObj = (AccountInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			// Callers get null instead of an exception when copying fails.
			newObj = null;
		}
		return newObj;
	}
}
