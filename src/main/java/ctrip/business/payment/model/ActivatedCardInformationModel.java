/*
 * Card details nested inside UpopActivateRequest: an optional card info ID, full card number, CVV2
 * and expiry date, plus a mobile number. Only mobilephone is marked required; the other four stay
 * at 0 or an empty string unless set. clone supplies the independent copy that
 * UpopActivateRequest.clone stores.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 银联卡开通信息
 * 
 */
public class ActivatedCardInformationModel extends CtripBusinessBean implements Cloneable
{
	public ActivatedCardInformationModel()
	{
		// Uses the same service code as the UpopActivateRequest that embeds it.
		this.realServiceCode = "31001801";
	}

	/**
	 * 银行卡信息编号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int cardInfoId = 0;

	/**
	 * 完整的卡号
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cardNumber = "";

	/**
	 * CVV2
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String cVV2 = "";

	/**
	 * 信用卡有效期
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Date)
	public String expireDate = "";

	/**
	 * 手机号码
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";

	@Override
	public ActivatedCardInformationModel clone()
	{
		ActivatedCardInformationModel newObj = null;
		try
		{
			newObj = (ActivatedCardInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			// Returning null here reaches UpopActivateRequest.clone, which stores that null as its
			// copy's nested card model.
			newObj = null;
		}
		return newObj;
	}
}
