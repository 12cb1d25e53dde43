/*
 * Describes one delivery option: the delivery type, the allowed pre-pay types and pay banks as
 * enum arrays, a list of delivery addresses, and two bank-related strings. clone copies through
 * super.clone and then replaces only deliveryAddressItemList with a BeanListCloner copy. The two
 * enum arrays are not copied again in this method.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PayBankTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.flight.model.FlightDeliveryAddressItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 业务结构IntlFlightDeliveryTypeItem<br>
 * 配送方式
 */
public class IntlFlightDeliveryTypeItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Every listed code except UNKNOWN=0 is a power of two, from 1 up to 64. For example, SND=4
	 * plus GET=8 sums to 12, and that sum collides with no single listed code.
	 */
	@SerializeField(format = "UNKNOWN=0=未知;PJN=1=不需要行程单;PJS=2=邮寄行程单;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=EMS邮递;CND=64=商旅送票信息", index = 0, length = 0, require = false, type = SerializeType.Enum, serverType = "DeliveryType")
	public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;

	/**
	 * payType uses the EnumB type with length 4 and starts as an empty array rather than null. The
	 * listed codes are 1, 2 and 4, so CASH with ThirdPay sums to 5.
	 */
	@SerializeField(format = "CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付", index = 1, length = 4, require = false, type = SerializeType.EnumB, serverType = "PrePayType")
	public PrePayTypeEnum[] payType = new PrePayTypeEnum[0];

	/**
	 * The pay bank codes run as powers of two from 1 to 8192. Any=0 is marked as meaning all and
	 * is for queries only. The array starts empty.
	 */
	@SerializeField(format = "Any=0=全部（查询用）;ALPAY=1=支付宝;LLPAY=2=银联;LAPAY=4=银联刷卡电话（LAKALA）;TNPAY=8=财付通;PAYPL=16=Paypal;CBPAY=32=建行;ABPAY=64=农行;IBPAY=128=工行;BCPAY=256=中行;PDPAY=512=浦发;CMPAY=1024=招行;CNPAY=2048=ChinaPay;PSPAY=4096=邮储;CTPAY=8192=交行网银", index = 2, length = 4, require = false, type = SerializeType.EnumB, serverType = "PayBankType")
	public PayBankTypeEnum[] payBankType = new PayBankTypeEnum[0];

	/**
	 * The address list starts empty and is the only field that clone replaces after super.clone.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.List, serverType = "FlightDeliveryAddressItem")
	public ArrayList<FlightDeliveryAddressItemModel> deliveryAddressItemList = new ArrayList<FlightDeliveryAddressItemModel>();

	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String payBankOrder = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String payBankAdUrl = "";


    public IntlFlightDeliveryTypeItemModel() {
    	realServiceCode = "11000301";
    }

    @Override
    public IntlFlightDeliveryTypeItemModel clone() {
        IntlFlightDeliveryTypeItemModel o = null;
        try {
            o = (IntlFlightDeliveryTypeItemModel) super.clone();
            // If cloneBeans throws, o is already set from super.clone, so the method returns it
            // with the list as super.clone left it.
            o.deliveryAddressItemList = BeanListCloner.cloneBeans(deliveryAddressItemList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
