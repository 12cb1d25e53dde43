/*
 * One total-price line of a room: whether it is room price or tax, the amount in its own currency
 * and in yuan, the currency code and an exchange value kept as text, with a clone that relies on
 * super.clone().
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomTotalPriceModel extends CtripBusinessBean implements Cloneable{

	public HotelRoomTotalPriceModel() {
		this.realServiceCode = "17000101";
	}

	/**
	 * Type per the format text: 1 room price, 2 taxes and fees.
	 */
	@SerializeField(format = "1=房价;2=税费", index = 0, length = 4, serverType = "Int32", type = SerializeType.Default , require = true)
	public int type = 0;

	/**
	 * The #0.###### pattern keeps up to six decimals and drops trailing zeros, so 120.50 is
	 * written 120.5 and 100 stays 100.
	 */
	@SerializeField(format = "#0.######", index = 1, length = 16, serverType = "Decimal", type = SerializeType.Default , require = true)
	public PriceType amount = new PriceType();

	@SerializeField(format = "#0.######", index = 2, length = 16, serverType = "Decimal", type = SerializeType.Default , require = true)
	public PriceType cNYAmount = new PriceType();

	@SerializeField(format = "", index = 3, length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
	public String currencyCode = "";

	/**
	 * Exchange value held as an optional dynamic string rather than a PriceType, so it carries no
	 * numeric format here.
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String exchange = "";
	
	/**
	 * The two PriceType amounts are not cloned separately; only super.clone() is used, and a
	 * failure yields null.
	 */
	@Override
	public HotelRoomTotalPriceModel clone(){
		HotelRoomTotalPriceModel ret = null;
		try {
			ret = (HotelRoomTotalPriceModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
