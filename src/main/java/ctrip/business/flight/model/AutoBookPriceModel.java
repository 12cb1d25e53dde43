/*
 * Holds the price side of an automatic booking: cost rate, oil fee, price rate, price and tax,
 * typed Double on the server but kept here as Strings, plus prepay type and pay bank type enums
 * whose format strings list name=value=label entries. The prepay values are 1, 2 and 4. The bank
 * values are 0 for Any and then 1, 2, 4 and onward up to 8192, doubling at each step. Both enums
 * default to NULL. The constructor sets realServiceCode to "10400501", as AutoBookFlightInfoModel
 * does.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//自动预订价格信息;
public class AutoBookPriceModel extends CtripBusinessBean implements Cloneable {
	
	//CostRate
	//format=""; index="0"; length="8"; require="false"; serverType="Double"; type="Default";
	@SerializeField(format="", index=0, length=8, require=false, serverType="Double", type=SerializeType.Default)
	public String costRate = "";
	
	//OilFee
	//format=""; index="1"; length="8"; require="false"; serverType="Double"; type="Default";
	@SerializeField(format="", index=1, length=8, require=false, serverType="Double", type=SerializeType.Default)
	public String oilFee = "";
	
	//预付方式
	//format="CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付"; index="2"; length="0"; require="false"; serverType="PrePayType"; type="Enum";
	@SerializeField(format="CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付", index=2, length=0, require=false, serverType="PrePayType", type=SerializeType.Enum)
	public PrePayTypeEnum prePayType = PrePayTypeEnum.NULL;
	
	// 支付银行类型
	//format="Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银"; index="3"; length="0"; require="false"; serverType="PayBankType"; type="Enum";
	@SerializeField(format="Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index=3, length=0, require=false, serverType="PayBankType", type=SerializeType.Enum)
	public PayBankTypeEnum payBankType = PayBankTypeEnum.NULL;
	
	//PriceRate
	//format=""; index="4"; length="8"; require="false"; serverType="Double"; type="Default";
	@SerializeField(format="", index=4, length=8, require=false, serverType="Double", type=SerializeType.Default)
	public String priceRate = "";
	
	//Price
	//format=""; index="5"; length="8"; require="false"; serverType="Double"; type="Default";
	@SerializeField(format="", index=5, length=8, require=false, serverType="Double", type=SerializeType.Default)
	public String price = "";
	
	//Tax
	//format=""; index="6"; length="8"; require="false"; serverType="Double"; type="Default";
	@SerializeField(format="", index=6, length=8, require=false, serverType="Double", type=SerializeType.Default)
	public String tax = "";
	
	//默认强制构造器
	public AutoBookPriceModel(){
		//服务号
		realServiceCode = "10400501";
	}
	
	@Override
	public AutoBookPriceModel clone(){
		AutoBookPriceModel clonedSelf = null;
		try {
			// super.clone() alone is enough here: the String fields are immutable and the enum
			// fields refer to enum constants, which exist once each, so sharing them between the
			// original and the copy changes nothing.
			clonedSelf = (AutoBookPriceModel)super.clone();
		} catch (Exception ex) {
			// If super.clone() throws, the error is logged and null is returned;
			// AutoBookFlightInfoModel.clone() then stores that null as its price model.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
