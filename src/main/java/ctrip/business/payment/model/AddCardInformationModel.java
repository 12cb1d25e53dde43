/*
 * Bean describing a card being added for payment: type IDs, full number, CVV2, expiry, holder
 * name, identity document type and number, card category, mobile number, and optional reference
 * and verify-code strings. cardTypeID, cardTypeMain, cardNumber, expireDate, isLast4Pay and
 * cardTypeCategory are marked required. cardTypeCategory starts as
 * PaymentCardTypeCategoryEnum.NULL, which is none of the codes 1 to 3 listed for it, so it has to
 * be set to hold a listed value. iDCardType takes the codes in its format text, which skip numbers
 * and end with 99 for other; its default 0 is not among them.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 新增卡信息[] 
 * 
 */
public class AddCardInformationModel extends CtripBusinessBean implements Cloneable
{
	public AddCardInformationModel()
	{
		// This is the same service code that CashInformationModel sets.
		this.realServiceCode = "31000301";
	}

	/**
	 * CreditCardTypeID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cardTypeID = 0;

	/**
	 * CardTypeMain
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int cardTypeMain = 0;

	/**
	 * 完整的卡号
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cardNumber = "";

	/**
	 * CVV2
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String cVV2 = "";

	/**
	 * 信用卡有效期
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Date)
	public String expireDate = "";

	/**
	 * 持卡人姓名
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cardHolder = "";

	/**
	 * 证件类型
	 */
	@SerializeField(format = "1 = 身份证 ;2 = 护照;4 = 军人证;7 = 回乡证;8 = 台胞证;10 = 港澳通行证;11 = 国际海员证 ;20 = 外国人永久居留证;22 = 台湾通行证;23 = 士兵证;24 = 临时身份证;25 = 户口簿;26 = 警官证;21 = 旅行证;27 = 出生证明 ;99 = 其他", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int iDCardType = 0;

	/**
	 * 证件号码
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String iDCardNumber = "";

	/**
	 * 是否是后四位信息
	 */
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isLast4Pay = false;

	/**
	 * 信用卡大类编号
	 */
	@SerializeField(format = "1 = CCD = 直连信用卡;2 = CCY = 银联非标准信用卡;3 = DC = 银联储蓄卡", index = 9, length = 0, require = true, serverType = "PaymentCardTypeCategory", type = SerializeType.Enum)
	public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;

	/**
	 * 手机号码
	 */
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";

	/**
	 * ReferenceID
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String referenceID = "";

	/**
	 * Verify Code
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String verifyCode = "";

	@Override
	public AddCardInformationModel clone()
	{
		AddCardInformationModel newObj = null;
		try
		{
			newObj = (AddCardInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			// A failed copy is logged and reported to the caller as null.
			newObj = null;
		}
		return newObj;
	}
}
