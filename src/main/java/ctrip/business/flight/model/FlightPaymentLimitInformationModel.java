/*
 * Describes which payment categories and sub-methods a guest may use, held in two integer code
 * fields and one string field. Each field carries a SerializeField annotation that sets its index
 * (0 to 2), wire type and whether it is required. The constructor sets the inherited
 * realServiceCode, and clone copies the bean.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 客人可支付的受限制的支付类型信息模型
 */
public class FlightPaymentLimitInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightPaymentLimitInformationModel(){
		realServiceCode = "10401002";
	}
	/**
	 * Returns the result of super.clone. If that throws, the exception is logged and null is
	 * returned, so callers must check for null.
	 */
	@Override
	public FlightPaymentLimitInformationModel clone() {
		FlightPaymentLimitInformationModel o = null;
		try {
			o = (FlightPaymentLimitInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	/**
	 * The listed codes are powers of two (1, 2, 4, 8, 16). Read as bit flags, 3 = 1 + 2 would
	 * cover gift card and credit card. The value is 0 when unset.
	 */
	@SerializeField(format = "1=礼品卡 ;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) ;4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付", 
			length = 0, 
			type = SerializeType.Int10, 
			require = false,
			index=0,
			serverType="")
	public int supportPayType = 0;
	
	/**
	 * The sub-method codes also double from 1 up to 256, so one int can hold any mix of them.
	 */
	@SerializeField(format = "1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16=任我游礼品卡 ;32=任我行礼品卡 ;64=钱包余额 ;128=第三方支付宝支付 ;256=第三方微信支付", 
			length = 0, 
			type = SerializeType.Int10, 
			require = false,
			index=1,
			serverType="")
	public int subSupportPayType = 0;
	
	/**
	 * Typed Dynamic for the serializer. It starts as an empty string, not null.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=2,
			serverType="")
	public String blackCardTypes = "";
	
}
