/*
 * Holds the details of one loaded overseas hotel order as public fields. These cover the order
 * number, confirmation number, hotel contacts, guests, room, price, payment, stay and remarks.
 * Each field's SerializeField gives its position (index 0 to 19 with no gaps), its wire type and a
 * required flag, and every field here is marked required. The constructor stamps the service code
 * on the inherited realServiceCode. clone lets callers get a copy to change without touching the
 * original.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OutlandHotelOrderInfoLoadResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * orderID is a long sent as Int20, while quantity below is an int sent as Int10.
	 */
	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String confirmNo = "";
	/**
	 * The date is kept as a String in the pattern yyyyMMddHHmmss, which is 4+2+2+2+2+2 = 14
	 * characters, matching length = 14; every other field leaves length at 0.
	 */
	@SerializeField(index = 2, format = "yyyyMMddHHmmss", length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String orderDate = "";
	@SerializeField(index = 3, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";
	@SerializeField(index = 4, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int quantity = 0;
	@SerializeField(index = 5, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelTelephone = "";
	@SerializeField(index = 6, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelFax = "";
	@SerializeField(index = 7, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String breakfast = "";
	@SerializeField(index = 8, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String passengers = "";
	@SerializeField(index = 9, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String passengerNum = "";
	@SerializeField(index = 10, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String roomCondition = "";
	@SerializeField(index = 11, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String roomName = "";
	@SerializeField(index = 12, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String address = "";
	@SerializeField(index = 13, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String payTypeInfo = "";
	@SerializeField(index = 14, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String priceInfo = "";
	@SerializeField(index = 15, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String checkIn = "";
	@SerializeField(index = 16, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String checkOut = "";
	@SerializeField(index = 17, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";
	@SerializeField(index = 18, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String addionalInfo = "";
	@SerializeField(index = 19, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String noteToHotel = "";

	/**
	 * Each new instance is tied to service code 15101801 before any field is set.
	 */
	public OutlandHotelOrderInfoLoadResponse() {
		this.realServiceCode = "15101801";
	}

	/**
	 * Every field is a primitive or an immutable String, so the copy from super.clone() needs no
	 * deeper copying; if cloning throws, the exception is logged and null is returned instead of
	 * propagating.
	 */
	public OutlandHotelOrderInfoLoadResponse clone() {
		OutlandHotelOrderInfoLoadResponse object = null;
		try {
			object = (OutlandHotelOrderInfoLoadResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
