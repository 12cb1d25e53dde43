/*
 * Describes one delivery option: a delivery type, a required nested delivery-information model,
 * arrays of prepayment and bank types, a list of delivery address items, and bank order and ad URL
 * strings. Each public field carries a @SerializeField index from 0 to 6 and a serialize type. The
 * enum format strings pair a constant name with a number and a label; for delivery types the
 * numbers double from 1 through 2, 4 and so on up to 64. The constructor fixes realServiceCode,
 * and clone() copies the bean and then re-copies its nested model and address list.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 配送方式
 */
public class FlightDeliveryTypeItemModel extends CtripBusinessBean implements Cloneable {
	//DeliveryType 类型：Enum 不可空 长度：0 是否定长：False
	@SerializeField(format = "PJN=1=不邮寄;PJS=2=邮寄;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=快递;CND=64=商旅送票信息", index = 0, length = 0, require = false, serverType = "DeliveryType", type = SerializeType.Enum)
	public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;
	//FlightDeliveryInformation 类型：DynamicClass 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightDeliveryInformation", type = SerializeType.NullableClass)
	public FlightDeliveryInformationModel deliveryInformationModel = new FlightDeliveryInformationModel();
	//PrePayType 类型：EnumB 不可空 长度：4 是否定长：False
	@SerializeField(format = "UnKnown =0=未知;CASH =1=现金 ;CCARD =2=信用卡 ;ThirdPay =4=第三方支付 ;TMPay =8=礼品卡支付 ", index = 2, length = 4, require = false, serverType = "PrePayType", type = SerializeType.EnumB)
	public PrePayTypeEnum[] payType = new PrePayTypeEnum[0];
	//PayBankType 类型：EnumB 不可空 长度：4 是否定长：False
	@SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 3, length = 4, require = false, serverType = "PayBankType", type = SerializeType.EnumB)
	public PayBankTypeEnum[] payBankType = new PayBankTypeEnum[0];
	//FlightDeliveryAddressItem 类型：List 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDeliveryAddressItem", type = SerializeType.List)
	public ArrayList<FlightDeliveryAddressItemModel> deliveryAddressItemList = new ArrayList<FlightDeliveryAddressItemModel>();
	//PayBankOrder 类型：String 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String payBankOrder ="";
	//PayBankAdUrl 类型：String 不可空 长度：0 是否定长：False
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String payBankAdUrl = "";

	public FlightDeliveryTypeItemModel() {
		// Each instance is stamped with this service code when built, so any code reading
		// realServiceCode sees it without further setup.
		realServiceCode = "10200601";
	}

	@Override
	public FlightDeliveryTypeItemModel clone() {
		FlightDeliveryTypeItemModel item = null;
		try {
			item = (FlightDeliveryTypeItemModel) super.clone();
			// deliveryInformationModel is annotated require = true, yet as a public field it can
			// still be null here. Then no copy is made, and the clone keeps whatever super.clone()
			// gave it.
			if (this.deliveryInformationModel != null) {
				item.deliveryInformationModel = this.deliveryInformationModel.clone();
			}
			// The address list is rebuilt through BeanListCloner.cloneBeans with no null check in
			// this method, so a null list is left to that helper. This step runs only if the
			// nested clone above did not throw.
			item.deliveryAddressItemList = BeanListCloner.cloneBeans(this.deliveryAddressItemList);
		} catch (Exception e) {
			// Errors are logged and swallowed. A null return means super.clone() failed; a failure
			// in a later step returns a copy whose remaining fields still come straight from
			// super.clone().
			ExceptionLogger.logException("Exception", e);
		}
		return item;
	}
}
