/*
 * Request to send an SMS verification code for a payment. It carries the order, its amount, the
 * phone number and, when a new card is chosen, that card's number and type. It shares its service
 * code with PaymentSmsCreateResponse and with both SMS enquiry beans. clone() delegates to
 * super.clone() and returns null if that throws.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentSmsCreateRequest extends CtripBusinessBean implements Cloneable {

	public PaymentSmsCreateRequest() { realServiceCode = "31000401"; }
	
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int20)
	public long orderID = 0;
	/**
	 * Required; starts as a fresh PriceType rather than null.
	 */
	@SerializeField(index = 2, length = 0, require = true, type = SerializeType.Price)
	public PriceType orderAmount = new PriceType();
	
	@SerializeField(index = 3, length = 0, require = true, type = SerializeType.Dynamic)
	public String mobilephone = "";
	
	/**
	 * Only fields 0 to 4 are required; the card fields after this one are optional, and cardNumber
	 * is where a new card's number goes.
	 */
	@SerializeField(index = 4, length = 0, require = true, type = SerializeType.Boolean)
	public boolean isNewCard = false; // 发送验证码时，是否选择新卡
	
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
	public String cardNumber = "";	// 新卡的银行卡号
	
	@SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Int10)
	public int cardTypeID = 0;
    
    /**
     * Format codes 1 to 3 are a direct-connect credit card, a UnionPay non-standard credit card
     * and a UnionPay debit card; NULL remains when no category is given.
     */
    @SerializeField(format = "CCD=1=直连信用卡;CCY=2=银联非标准信用卡;DC=3=银联储蓄卡", index = 7, length = 0, require = false, serverType = "PaymentCardTypeCategory", type = SerializeType.Enum)
    public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;  // 卡类型 精确到具体的卡类型
	
	@Override
	public PaymentSmsCreateRequest clone() {
		PaymentSmsCreateRequest bean = null;
		try {
			bean = (PaymentSmsCreateRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return bean;
	}
}
