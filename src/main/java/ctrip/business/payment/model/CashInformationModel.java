/*
 * Cash payment details: a payment-way ID, the amount as a PriceType, and receiving branch and site
 * city numbers, all marked required. cashAmount starts as a new PriceType rather than null. clone
 * returns a copy or, after logging a failure, null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 现金信息[]
 * 
 */
public class CashInformationModel extends CtripBusinessBean implements Cloneable
{
	public CashInformationModel()
	{
		this.realServiceCode = "31000301";
	}

	/**
	 * 现金支付方式ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String paymentWayID = "";

	/**
	 * 现金金额
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType cashAmount = new PriceType();

	/**
	 * 收款方所在城市（支行）
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int receiveBranch = 0;

	/**
	 * 收款方所在城市（网站）
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int receiveSite = 0;

	@Override
	public CashInformationModel clone()
	{
		CashInformationModel newObj = null;
		try
		{
			// Only super.clone runs here. Unlike UpopActivateRequest with its nested bean,
			// cashAmount is not cloned separately, so the copy's cashAmount is whatever reference
			// super.clone leaves.
			newObj = (CashInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			newObj = null;
		}
		return newObj;
	}
}
