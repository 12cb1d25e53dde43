/*
 * Gathers payment fields: an amount kept as a String with serverType Decimal and length 8, an
 * order tip, the pay bank type, payment XML, a reference number, an account, a product id, an int
 * sub pay type and extra payment XML, at SerializeField indexes 0 to 8. Every field is optional
 * (require = false), and the strings start empty rather than null. The payBankType format lists
 * code 0 and then powers of two from 1 to 8192, each written as number=name=label.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SupplymentModel extends CtripBusinessBean implements Cloneable{
	public SupplymentModel()
	{
		super();
		// Shares this service code with TrainDetailSectionInformationModel and
		// TrainInformationModel.
		this.realServiceCode = "10200301";
	}
	/*应支付金额*/
	@SerializeField(index=0,length=8,type=SerializeType.Default,require=false,serverType = "Decimal",format="")
	public String tradeAmount = "";
	/*订单提示*/
	@SerializeField(index=1,length=0,type=SerializeType.Dynamic,require=false,serverType = "",format="")
	public String orderTip = "";
	/*支付银行类型*/
	@SerializeField(index=2,length=0,type=SerializeType.Enum,require=false,serverType="PayBankType",format="0=Any=全部（查询用）;1=ALPAY=支付宝;2=LLPAY=银联;4=LAPAY=银联\u5237卡电（LAKALA）;8=TNPAY=财\u4ED8通;16=PAYPL=Paypal;32=CBPAY=建行;64=ABPAY=农行;128=IBPAY=工行;256=BCPAY=中行;512=PDPAY=浦\u53D1;1024=CMPAY=招行;2048=CNPAY=ChinaPay;4096=PSPAY=邮\u50A8;8192=CTPAY=交\u884C网\u94F6")
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	/*支付信息XMl*/
	@SerializeField(index=3,length=0,type=SerializeType.Dynamic,require=false,serverType = "",format="")
	public String payInfoXml = "";
	/*机票金额服务标识*/
	@SerializeField(index=4,length=0,type=SerializeType.Dynamic,require=false,serverType = "",format="")
	public String refNo = "";
	/*账户*/
	@SerializeField(index=5,length=0,type=SerializeType.Dynamic,require=false,serverType = "",format="")
	public String account = "";
	/*产品标识（选填）*/
	@SerializeField(index=6,length=0,type=SerializeType.Dynamic,require=false,serverType = "",format="")
	public String pid = "";
	/*0：默认1：支付宝钱包（PayBankType = 1有效）*/
	@SerializeField(index=7,length=10,type=SerializeType.Default,require=false,serverType = "Int32",format="0：默认;1：支付宝钱包（PayBankType = 1有效）")
	public int subPayBankType = 0;
	/*额外支付属性*/
	@SerializeField(index=8,length=0,type=SerializeType.Dynamic,require=false,serverType = "",format="")
	public String payInfoXmlOther = "";
	@Override
	public SupplymentModel clone(){
		SupplymentModel temp = null;
		try {
			temp = (SupplymentModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e );
		}
		// If super.clone() throws, the exception is logged and null is returned instead of a copy.
		return temp;
	}
}
