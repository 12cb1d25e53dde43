/*
 * Card type information: a broad card type, a specific type ID and a UnionPay bank code, all
 * optional. cardType is a plain int whose format codes are 1, 2, 4 and 8, unlike the 1, 2, 3 that
 * PaymentCardTypeCategoryEnum fields list elsewhere. DC is 4 here but 3 there, so values must be
 * mapped, not copied, between the two. clone returns a copy or, after logging, null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 信用卡信息
 * 
 */
public class CardInformationModel extends CtripBusinessBean implements Cloneable
{
	public CardInformationModel()
	{
		this.realServiceCode = "31001301";
	}

	/**
	 * 信用卡大类型
	 */
	@SerializeField(format = "1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;4 = DC = 银联储蓄卡;8=ALI=支付宝储蓄卡外列", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int cardType = 0;

	/**
	 * 信用卡具体类型
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int cardTypeID = 0;

	/**
	 * 银联信用卡银行代码
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String bankCode = "";

	@Override
	public CardInformationModel clone()
	{
		CardInformationModel newObj = null;
		try
		{
			newObj = (CardInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			newObj = null;
		}
		return newObj;
	}
}
