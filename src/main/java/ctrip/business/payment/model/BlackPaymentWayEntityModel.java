/*
 * Blacklist entry holding a single required payment-way ID string. clone returns a copy or, after
 * logging a failure, null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 黑名单支付方式实体
 * 
 */
public class BlackPaymentWayEntityModel extends CtripBusinessBean implements Cloneable
{
	public BlackPaymentWayEntityModel()
	{
		// CardNumSegmentEntityModel, CardPolicyInformationModel and CashABInformationModel set the
		// same service code.
		this.realServiceCode = "31000101";
	}

	/**
	 * 支付方式唯一ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String blackPaymentWayID = "";

	@Override
	public BlackPaymentWayEntityModel clone()
	{
		BlackPaymentWayEntityModel newObj = null;
		try
		{
			newObj = (BlackPaymentWayEntityModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			newObj = null;
		}
		return newObj;
	}
}
