/*
 * One original price entry of a room: a type code, the amount, the amount in Chinese yuan and a
 * currency code, with a clone that relies on super.clone() alone.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomOriPriceModel extends CtripBusinessBean implements Cloneable{

	public HotelRoomOriPriceModel() {
		this.realServiceCode = "17000101";
	}
	
	/**
	 * Type follows the format text: 1 room price, 2 taxes and fees; the default 0 matches neither.
	 */
	@SerializeField(format = "1.房价;2.税费", index = 0, length = 4, serverType = "Int32", type = SerializeType.Default , require = true)
	public int type = 0;
	
	/* 原始房价金额 */
	@SerializeField(format = "#0", index = 1, length = 0, serverType = "Decimal", type = SerializeType.Price, require = true)
	public PriceType amount = new PriceType();

    /* 原始人民币房价金额 */
	@SerializeField(format = "#0", index = 2, length = 0, serverType = "Decimal", type = SerializeType.Price, require = true)
	public PriceType cNYAmount = new PriceType();
	
	/**
	 * Optional currency code as a dynamic string; it starts empty, so an entry read before filling
	 * has no currency.
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "String", type = SerializeType.Dynamic, require = false)
	public String currencyCode = "";
	
	/**
	 * Only super.clone() is used, so the two PriceType fields are not cloned here and the copy
	 * holds whatever references super.clone() gives; an exception yields null.
	 */
	@Override
	public HotelRoomOriPriceModel clone() {
		HotelRoomOriPriceModel ret = null;
		try {
			ret = (HotelRoomOriPriceModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
