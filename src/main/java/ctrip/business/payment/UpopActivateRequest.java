/*
 * Request bean for activating a UnionPay card or confirming its binding to an order. Callers fill
 * in the order ID, the platform, the card category and the activation type, plus a nested
 * ActivatedCardInformationModel that holds the card details. Each field carries a SerializeField
 * entry giving its position, wire type and whether it is required. The constructor sets a service
 * code that UpopActivateResponse and ActivatedCardInformationModel also set. clone copies the bean
 * and gives the copy its own clone of the nested card model.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.ActivatedCardInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 银联卡激活/绑定关系确认，请求Bean
 * 
 */
public class UpopActivateRequest extends CtripBusinessBean implements Cloneable
{
	public UpopActivateRequest()
	{
		// UpopActivateResponse sets this same code string, so a request and its reply carry
		// matching service codes.
		this.realServiceCode = "31001801";
	}

	/**
	 * 请求版本号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * 平台类型
	 */
	@SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int platform = 0;

	/**
	 * 订单号
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0L;

	/**
	 * 信用卡大类编号
	 */
	@SerializeField(format = "1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡", index = 3, length = 0, require = true, serverType = "PaymentCardTypeCategory", type = SerializeType.Enum)
	public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

	/**
	 * 开通银联类型
	 */
	@SerializeField(format = "1=新增卡开通银联;2=常用卡开通银联", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int seniorType = 0;

	/**
	 * 开通信息
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "ActivatedCardInformation", type = SerializeType.NullableClass)
	public ActivatedCardInformationModel activatedCardInfoModel = new ActivatedCardInformationModel();

	@Override
	public UpopActivateRequest clone()
	{
		UpopActivateRequest newObj = null;
		try
		{
			newObj = (UpopActivateRequest) super.clone();
			// The null check lets a bean whose nested model was cleared still be cloned; the copy
			// then keeps null.
			if (activatedCardInfoModel != null)
			{
				// Replacing the reference gives the copy its own card model, so changing the card
				// number or CVV2 on one bean does not touch the other.
				// ActivatedCardInformationModel.clone returns null if its own copy fails, and that
				// null lands here.
				newObj.activatedCardInfoModel = activatedCardInfoModel.clone();
			}
		}
		catch (Exception e)
		{
			// Every failure is logged and swallowed rather than rethrown. If super.clone itself
			// fails, newObj is still null and null is returned, so callers must check the result.
			ExceptionLogger.logException("Exception", e);
		}
		return newObj;
	}
}
