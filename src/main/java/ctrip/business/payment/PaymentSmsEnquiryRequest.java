/*
 * Request for the SMS verification step of a payment, built like PaymentSmsCreateRequest. It adds
 * a platform code at index 1 and a cardInfoId at index 8, so orderID through cardTypeID sit one
 * index later than in that class, and cardTypeCategory sits two later. It shares the service code
 * 31000401 with the SMS create beans. clone() delegates to super.clone() and returns null if that
 * throws.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PaymentSmsEnquiryRequest extends CtripBusinessBean implements Cloneable {
	
	public PaymentSmsEnquiryRequest() { realServiceCode = "31000401"; }
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * The format lists codes 1 to 7 for native, hybrid, H5 and WindowsPhone clients; the default 0
	 * is not among them, and the field is required.
	 */
	@SerializeField(format="1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int platform = 0;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0L;
	/**
	 * Required; starts as a fresh PriceType rather than null.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType orderAmount = new PriceType();
	
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String mobilephone = "";
	
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isNewCard = false; // 发送验证码时，是否选择新卡
	
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cardNumber = "";	// 新卡的银行卡号
	
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int cardTypeID = 0;

	/**
	 * Optional (require false), and it is absent from PaymentSmsCreateRequest.
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int cardInfoId = 0;

    /**
     * The same three card categories as in PaymentSmsCreateRequest, at index 9 here instead of 7.
     */
    @SerializeField(format = "1 = 直连信用卡;2 = 银联信用卡;3 = 银联储蓄卡", index = 9, length = 0, require = false, serverType = "PaymentCardTypeCategory", type = SerializeType.Enum)
    public PaymentCardTypeCategoryEnum cardTypeCategory = PaymentCardTypeCategoryEnum.NULL;  // 卡类型 精确到具体的卡类型
	
	@Override
	public PaymentSmsEnquiryRequest clone() {
		// Null is returned on failure, as the exception is only logged.
		PaymentSmsEnquiryRequest bean = null;
		try {
			bean = (PaymentSmsEnquiryRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return bean;
	}
}
