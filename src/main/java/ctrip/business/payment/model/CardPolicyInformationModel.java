/*
 * Card policy bean. cardPolicyType picks the scenario (1 new card, 2 previously used card, 3 card
 * update), and cardPolicySubBitMap flags which inputs are needed. The sub-type codes are powers of
 * two from 1 to 128, so they combine by sum: 65 = 1 + 64 asks for CVV2 and expiry date, and 255
 * asks for all eight. clone returns a copy or, after logging a failure, null.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 卡策略信息
 * 
 */
public class CardPolicyInformationModel extends CtripBusinessBean implements Cloneable
{
	public CardPolicyInformationModel()
	{
		this.realServiceCode = "31000101";
	}

	/**
	 * 策略类型
	 */
	@SerializeField(format = "1=新增信用卡支付;2=曾用卡支付;3=更新信用卡支付", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int cardPolicyType = 0;

	/**
	 * 策略细类型
	 */
	@SerializeField(format = "1 = NeedCVV2 = 需要CVV2验证;2 = NeedName = 需要持卡人名称;4 = NeedCard = 需要证件;8 = NeedCardNumber = 需要证件号码;16 = NeedPhone = 需要手机;32 = NeedVerify = 需要验证码;64 = NeedExpire = 需要有效期;128=NedCardNo=需要卡号;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cardPolicySubBitMap = 0;

	@Override
	public CardPolicyInformationModel clone()
	{
		CardPolicyInformationModel newObj = null;
		try
		{
			newObj = (CardPolicyInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			newObj = null;
		}
		return newObj;
	}
}
