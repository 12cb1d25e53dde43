/*
 * Carries the fields of a request that updates the third-party payment status of a flight order.
 * Each public field has SerializeField metadata: a wire index (0 through 13, in declaration
 * order), a length, a required flag and a server type. payType uses SerializeType.Enum, and its
 * format string lists Any=0 followed by powers of two from 1 to 8192, one per payment channel.
 * paymentDetailID is held as a String, although its annotation declares serverType Int64 with
 * length 20. authDate's pattern yyyyMMddHHmmss has 14 characters, which matches its length of 14.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * [机票]更新第三方支付状态 请求消息
 *
 */
public class FlightThirdPayUpdateRequest extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 消息版本，用于惟一性标识服务接口
	*/
	@SerializeField(format="", index=0, length=4, require=true, serverType="Int32",type=SerializeType.Default)
	public int serviceVersion = 0;
	
	/**
	 * 渠道号
	*/
	@SerializeField(format="", index=1, length=10, require=true, serverType="Int32",type=SerializeType.Default)
	public int pid = 0;
	
	/**
	 * 旧版第三方支付参考号
	*/
	@SerializeField(format="", index=2, length=0, require=true, serverType="String",type=SerializeType.Dynamic)
	public String refNo = "";
	
	/**
	 * 第三方支付参考号
	*/
	@SerializeField(format="", index=3, length=0, require=true, serverType="String",type=SerializeType.Dynamic)
	public String referenceNo = "";
	
	/**
	 * 支付单号(整型)
	*/
	@SerializeField(format="", index=4, length=20, require=true, serverType="Int64",type=SerializeType.Default)
	public String paymentDetailID = "";
	
	/**
	 * 支付账户
	*/
	@SerializeField(format="", index=5, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String account = "";
	
	/**
	 * 支付时间
	*/
	@SerializeField(format="yyyyMMddHHmmss", index=6, length=14, require=false, serverType="DateTime",type=SerializeType.Default)
	public String authDate = "";
	
	/**
	 * 支付网站
	*/
	@SerializeField(format="", index=7, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String lLPayType = "";
	
	/**
	 * 卡类型
	*/
	@SerializeField(format="", index=8, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String cardType = "";
	
	/**
	 * 状态编码
	*/
	@SerializeField(format="", index=9, length=4, require=false, serverType="Int32",type=SerializeType.Default)
	public int statusCode = 0;
	
	/**
	 * 支付方式
	*/
	@SerializeField(format="Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index=10, length=0, require=true, serverType="PayBankType",type=SerializeType.Enum)
	public PayBankTypeEnum payType = PayBankTypeEnum.NULL;
	
	/**
	 * 扩展
	*/
	@SerializeField(format="", index=11, length=0, require=true, serverType="String",type=SerializeType.Dynamic)
	public String extension = "";
	
	/**
	 * 银行类型
	*/
	@SerializeField(format="", index=12, length=10, require=false, serverType="Int32",type=SerializeType.Default)
	public int subPayBankType = 0;
	
	/**
	 * 混合支付链支付 加密信息
	*/
	@SerializeField(format="", index=13, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String signatureInfo = "";
	
	/**
	 * Field defaults (zero, empty string, PayBankTypeEnum.NULL) come from the initializers, so the
	 * constructor only has to set the inherited realServiceCode.
	 */
	public FlightThirdPayUpdateRequest()
	{
		// The same code value is set by FlightThirdPayUpdateResponse's constructor.
		realServiceCode = "10400301";
	}
	
	@Override
	public FlightThirdPayUpdateRequest clone() {
		// Stays null if super.clone throws, so a failed copy reaches the caller as null rather
		// than as an exception.
		FlightThirdPayUpdateRequest response = null;
		try {
			// Object.clone copies each field as it stands. Every field here is a primitive, a
			// String or an enum constant, so no field needs reassigning afterwards.
			response = (FlightThirdPayUpdateRequest)super.clone();
		} 
		catch (Exception e)
		{
			// The failure is only logged. Nothing is rethrown.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
        
    }
