/*
 * Describes a third-party payment option: an account name, a PayBankTypeEnum, an int
 * subPayBankType serialized as Int32 with length 10, and a bankCode. Only bankCode is marked
 * require = true; the other three are optional. Its payBankType format writes each entry name
 * first (Any=0=...), whereas SupplymentModel writes the number first.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class ThirdPayInfoModel extends CtripBusinessBean implements Cloneable{
	public ThirdPayInfoModel()
	{
		super();
		// Shares this service code with TinyOrderInfoModel.
		this.realServiceCode = "10401001";
	}
	
	/** 第三方支付的帐户名称*/
	@SerializeField(index=0,length = 0,type = SerializeType.Dynamic,require = false)
	public String account = "";
	/** 支持第三方的类型*/
	@SerializeField(index=1,length = 0,type = SerializeType.Enum,require = false,serverType = "PayBankType",format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银")
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	/** 子支付类型*/
	@SerializeField(index=2,length=10,type=SerializeType.Default,require=false,serverType = "Int32",format="")
	public int subPayBankType = 0;
	/** 支付银行代码*/
	@SerializeField(index=3,length = 0,type = SerializeType.Dynamic,require = true)
	public String bankCode = "";
	@Override
	public ThirdPayInfoModel clone(){
		ThirdPayInfoModel temp = null;
		try {
			temp = (ThirdPayInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e );
		}
		// Null means super.clone() threw; the catch only logs.
		return temp;
	}

}
