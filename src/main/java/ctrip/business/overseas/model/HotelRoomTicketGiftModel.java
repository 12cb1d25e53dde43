/*
 * Describes one ticket, gift or discount attached to a room: which kind it is, whether its value
 * is a fixed amount or a percentage, the value itself and a remark.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomTicketGiftModel extends CtripBusinessBean implements Cloneable{

	public HotelRoomTicketGiftModel() {
		this.realServiceCode = "17000101";
	}

	/**
	 * Type codes per the format text run 1 to 11, for example 1 limited-amount voucher, 8 prepay
	 * discount, 9 gift, 11 coupon; the default 0 is not among them.
	 */
	@SerializeField(format = "1=L=限额抵用券;2=U=非限额抵用券;3=R=任我住礼品卡;4=T=任我游礼品卡;5=S=任我行礼品卡;6=C=消费券返现;7=D=直返;8=PrepayDiscount=预付立减;9=G=礼品;10=P=促销;11=Y=优惠券", index = 0, length = 4, serverType = "Int32", type = SerializeType.Default, require = true)
	public int type = 0;

	/**
	 * tGType tells how tGValue is read: 1 fixed value, 2 percentage.
	 */
	@SerializeField(format = "1: 固定值; ;2:百分比", index = 1, length = 4, serverType = "Int32", type = SerializeType.Default, require = true)
	public int tGType = 0;

	/**
	 * The #0.000000 pattern always writes six decimals, so a value of 12.5 becomes 12.500000; the
	 * length allows up to 16 characters.
	 */
	@SerializeField(format = "#0.000000", index = 2, length = 16, serverType = "Decimal", type = SerializeType.Decimal, require = true)
	public PriceType tGValue = new PriceType();

	@SerializeField(format = "", index = 3, length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
	public String tGRemark = "";
	
	/**
	 * Relies on super.clone() alone, so tGValue is not cloned separately; on an exception the
	 * method logs and returns null.
	 */
	@Override
	public HotelRoomTicketGiftModel clone(){
		HotelRoomTicketGiftModel ret = null;
		try {
			ret = (HotelRoomTicketGiftModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
