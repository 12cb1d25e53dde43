/*
 * Cash-order entry for a bank account payment way. It holds a required payment-way ID and a cash
 * status whose format lists 1 for the last successful payment way and 2 for needing a phone
 * verification code. clone returns a copy or, after logging a failure, null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 银行账号cashorder信息[]
 * 
 */
public class CashABInformationModel extends CtripBusinessBean implements Cloneable
{
	public CashABInformationModel()
	{
		this.realServiceCode = "31000101";
	}

	/**
	 * 支付方式ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String paymentWayID = "";

	/**
	 * 现金支付状态
	 */
	@SerializeField(format = "1 = LastPayWay=上次成功支付方式;2=NeedVirifyPhoneCode=需要手机验证码验证", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int cashStatus = 0;

	@Override
	public CashABInformationModel clone()
	{
		CashABInformationModel newObj = null;
		try
		{
			newObj = (CashABInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			newObj = null;
		}
		return newObj;
	}
}
