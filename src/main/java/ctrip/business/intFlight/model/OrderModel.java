/*
 * Summarizes one order: its ID, time, status code and status texts, amount, routing, trip type,
 * cities shown and departure time. All ten fields are serialized at indexes 0 to 9. clone uses
 * super.clone only and returns null after logging an exception.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构Order<br>
 * 订单
 */
public class OrderModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
	public int orderID = 0;

	/**
	 * The pattern yyyyMMddHHmmss has 4+2+2+2+2+2 = 14 characters, which matches length 14. The
	 * time is kept as a String, not a date object.
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 1, length = 14, require = false, type = SerializeType.Default, serverType = "DateTime")
	public String orderTime = "";

	/**
	 * The status is a plain int whose listed codes are powers of two, from 1 (U) to 128 (Z). For
	 * example, C=16 plus S=64 gives 80 without overlap. It defaults to 0, which the format does
	 * not list.
	 */
	@SerializeField(format = "1=U=未提交;2=W=未处理;4=P=处理中;8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行", index = 2, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
	public int orderStatus = 0;

	/**
	 * The format text maps internal order states to the labels shown to users. It adds notes on
	 * payment states, such as paid versus awaiting payment. The field itself is required free
	 * text.
	 */
	@SerializeField(format = "未提交                   待提交;未处理、未订位、已订位     确认中;已发email、确认客户       待出票  支付状态;已取消                   已取消;已出票                   已出票  支付状态;已提交退票申请未处理完成   退票申请中;已退票                   已退票;部分退票                 部分退票;已邮寄                   已邮寄;;注：支付状态分以下几种：;1、第三方支付已成功（网银、银联在线、支付宝、财付通）;2、支付成功：显示“已支付”;3、支付失败：显示“待支付”;4、信用卡支付、借记卡支付、全额礼品卡、全额抵用券等等;5、已扣款成功：显示“已扣款”;6、未退款成功：显示“待扣款”", index = 3, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
	public String orderStatusRemark = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
	public String orderPaymentStatusRemark = "";

	/**
	 * amount is a String with a Decimal server type and length 16, and it defaults to empty.
	 */
	@SerializeField(format = "", index = 5, length = 16, require = false, type = SerializeType.Default, serverType = "Decimal")
	public String amount = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String routingDescription = "";

	/**
	 * Trip types are OW=1, RT=2 and MT=4, held as an int. The default is 0, which matches none of
	 * them.
	 */
	@SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程", index = 7, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
	public int tripType = 0;

	/**
	 * The format shows an example of city names joined by hyphens.
	 */
	@SerializeField(format = "上海-首尔-伦敦", index = 8, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String citiesForShow = "";

	/**
	 * departDate uses the same 14-character DateTime pattern as orderTime.
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 9, length = 14, require = false, type = SerializeType.Default, serverType = "DateTime")
	public String departDate = "";


    public OrderModel() {
    	realServiceCode = "11000601";
    }

    @Override
    public OrderModel clone() {
        OrderModel o = null;
        try {
            // No field is cloned again here. A thrown exception leaves o null, and null is
            // returned.
            o = (OrderModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
