/*
 * Flags telling a card form which inputs (CVV, name, card type, numbers, phone, verification code,
 * expiry) it must ask for; every flag starts false. clone relies on the base copy alone, since
 * every field is a boolean.
 */
package ctrip.business.pay.model;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * 卡片信息输入框或者查询项是否需要输入
 */
public class PayCardInputCtrlViewModel extends ViewModel implements Cloneable
{

	/**
	 * Cvv号
	 */
	public boolean needCVV = false;
	/**
	 * 姓名
	 */
	public boolean needName = false;

	/**
	 * 卡类型，借记卡，信用卡选择
	 */
	public boolean needCardType = false;

	/**
	 * 卡号
	 */
	public boolean needCardNo;

	/**
	 * 银行卡号
	 */
	public boolean needBankCardNO = false;

	/**
	 * 手机号
	 */
	public boolean needPhoneNo = false;

	/**
	 * 验证码
	 */
	public boolean needVerfyCode = false;

	/**
	 * 有效期
	 */
	public boolean needExpireDate = false;

	@Override
	public PayCardInputCtrlViewModel clone()
	{
		PayCardInputCtrlViewModel result = null;
		try
		{
			//调用基类的克隆
			result = (PayCardInputCtrlViewModel) super.clone();
		}
		catch(Exception ex)
		{
			LogUtil.d("Exception", ex);
		}
		return result;
	}
}
