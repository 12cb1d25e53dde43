/*
 * Shared model for a payment card shown in card screens: card number, expiry, type, DCC and phone
 * data, plus three PayCardInputCtrlViewModel flag sets for add, check and update. The card number
 * and expiry are private and change only through setters that normalize them. setCardNum strips
 * spaces, and setExpireDate turns several input forms into yyyyMMdd or empty. The getters then
 * format these stored values for display. clone replaces the three input-control references with
 * their own clones.
 */
package ctrip.business.pay.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 卡管理公用模型
 */
public class CreditCardViewItemModel extends ViewModel implements
		Cloneable
{

	private static final long serialVersionUID = -1918329400498179298L;

	/**
	 * 卡过期状态
	 */
	public enum CreditCardExpiredEnum
	{

		/**
		 * 已经过期
		 */
		EXPIRED,
		/**
		 * 即将过期
		 */
		GOINGEXPIRED,
		/**
		 * 未过期
		 */
		NORMAL;
		
	}

	/**
	 * 卡号
	 */
	private String cardNum = "";

	/**
	 * 卡ID
	 */
	public int cardInfoId = 0;

	/**
	 * 卡过期类型枚举
	 */
	public CreditCardExpiredEnum expiredStatus = CreditCardExpiredEnum.NORMAL;

	/**
	 * 卡类型ID
	 */
	public int cardTypeId = 0;

	/**
	 * 卡主类型
	 */
	public int cardTypeMain = 0;

	/**
	 * 卡类型名称展示
	 */
	public String cardTypeName = "";

	/**
	 * 原始卡名称展示
	 */
	public String cardTypeNameOrgin = "";


	/**
	 * 支付方式ID
	 */
	public String paymentWayID = "";

	/**
	 * 卡末尾号码
	 */
	public String last4Code = "";

	public String debitCardCode = "";

	/**
	 * 卡状态位图
	 */
	public int cardStatusBitMap = 0;

	/**
	 * 有效期
	 */
	private String expireDate = "";

	public boolean isOverSea = false;
	/**
	 * 是否支持预授权
	 */
	public boolean isSupportPreAuth = false;

	/**
	 * 是否需要境外交易费
	 */
	public boolean isHaveForeignCardCharge = false;
	/**
	 * 是否支持DCC交易
	 */
	public boolean isSupportDCC = false;
	/**
	 * DCC交易，交易币种
	 */
	public String dccCurrency="";
	/**
	 * DCC交易，本卡交易金额
	 */
	public PriceType dccAmount = new PriceType();
	/**
	 * DCC交易，交易的当前汇率
	 */
	public String dccExchange = "";

	/**
	 * 卡种类型
	 */
	public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

	/**
	 * 手机号码
	 */
	public String phoneNO = "";

	/**
	 * 新手机号码
	 */
	public String PhoneNONew = "";

	/**
	 * 是否需要风控
	 */
	public boolean isNeedRiskCtrl = false;

	/**
	 * 新卡输入控件展示
	 */
	public PayCardInputCtrlViewModel inputCtrl_Add = new PayCardInputCtrlViewModel();

	/**
	 * 添加发送验证码控制
	 */
	public PayCardInputCtrlViewModel inputCtrl_Check = new PayCardInputCtrlViewModel();

	/**
	 * 修改卡控制
	 */
	public PayCardInputCtrlViewModel inputCtrl_Update = new PayCardInputCtrlViewModel();

	/**
	 * 关联ID
	 */
	public String referenceID = "";

	/**
	 * 活动内容
	 */
	public String activityDesc = "";

	@Override
	public CreditCardViewItemModel clone()
	{
		// If the base clone throws, the catch only logs it and null is returned to the caller.
		CreditCardViewItemModel result = null;
		try
		{
			// 调用基类的克隆
			result = (CreditCardViewItemModel) super.clone();
			
			// Null controls are skipped and left as the base clone produced them, so a missing
			// control does not make cloning fail.
			if (this.inputCtrl_Add != null)
			{
				result.inputCtrl_Add = this.inputCtrl_Add.clone();
			}
			
			if (this.inputCtrl_Check != null)
			{
				result.inputCtrl_Check = this.inputCtrl_Check.clone();
			}
			
			if (this.inputCtrl_Update != null)
			{
				result.inputCtrl_Update = this.inputCtrl_Update.clone();
			}
		}
		catch (Exception ex)
		{
			LogUtil.d("Exception", ex);
		}
		return result;
	}

	/**
	 * 获取原始卡号
	 */
	public String getCardNum()
	{
		return cardNum;
	}

	/**
	 * 获取用于界面展示的卡号
	 * 
	 * @param needSpace
	 *            卡号每4位是否需要加空格
	 */
	public String getCardNumToShow(boolean needSpace)
	{
		// Stays empty when cardNum is null, or when needSpace is false and fewer than 4 characters
		// are stored.
		String result = "";
		if (cardNum != null)
		{
			if (needSpace)
			{
				// Adds a space after every 4-character group unless that group ends the string:
				// 12345678 becomes 1234 5678, 123456789 becomes 1234 5678 9, and 1234 stays 1234.
				result = cardNum.replaceAll(".{4}(?!$)", "$0 ");
			}
			else if (cardNum.length() >= 4)
			{
				// Without needSpace only one space goes in, after the first 4 characters:
				// 123456789012 becomes 1234 56789012.
				result = new StringBuilder(cardNum).insert(4, " ").toString();
			}
		}
		return result;
	}

	/**
	 * 获取有效期
	 * 
	 * @return yyyyMMdd
	 */
	public String getExpireDate()
	{
		return expireDate;
	}

	/**
	 * 获取有效期(格式：MM/yy)
	 */
	public String getExpireDateFormatToShow()
	{
		// Starts from the stored value, so anything not exactly 8 characters long, including the
		// empty string, is returned unchanged.
		String result = expireDate;
		if (!StringUtil.isEmpty(expireDate) && expireDate.length() == 8)
		{
			// Takes characters 4-5 (month) and 2-3 (two-digit year) of the stored yyyyMMdd, so the
			// day and the century are dropped.
			result = expireDate.substring(4, 6) + "/" + expireDate.substring(2, 4);
		}
		return result;
	}

	/**
	 * 设置原始卡号
	 * 
	 * @param cardNum
	 */
	public void setCardNum(String cardNum)
	{
		// Only plain spaces are removed, so text grouped as getCardNumToShow displays it converts
		// back to the bare number; a null argument throws NullPointerException here.
		this.cardNum = cardNum.replace(" ", "");
	}

	/**
	 * 设置有效期
	 * 
	 * @param expireDate
	 *            传入的有效期格式：MM/yy、yyyyMM、yyyyMMdd
	 */
	public void setExpireDate(String expireDate)
	{
		// Null is treated as empty text so the string calls below cannot fail.
		if (expireDate == null)
		{
			expireDate = "";
		}
		// Removing the slash lets MM/yy arrive as 4 characters and lets slashed longer forms fall
		// into the 6- or 8-character cases.
		String dateStr = expireDate.replace("/", "");
		int len = dateStr.length();
		// Length picks the form. 4 is read as MMyy and always gets the century prefix 20. 8 is
		// kept as full yyyyMMdd. 6, 7 or more than 8 keep the first 6 characters as yyyyMM.
		// Lengths 0 to 3 and 5 pass on unchanged to validation.
		if (len == 4)
		{
			// MMyy 转为 20yyMM01
			dateStr = "20" + dateStr.substring(2) + dateStr.substring(0, 2) + "01";
		}
		else if (len >= 6 && len != 8)
		{
			// The day is fixed to 01, so yyyyMM input, or a longer string cut to 6 characters,
			// becomes the first day of that month.
			dateStr = StringUtil.left(dateStr, 6) + "01";
		}

		// 年月 校验可用
		if (!StringUtil.isValidDate(dateStr))
		{
			// Whatever StringUtil.isValidDate rejects is stored as empty, which
			// getExpireDateFormatToShow then returns unchanged.
			dateStr = "";
		}

		this.expireDate = dateStr;
	}
}
