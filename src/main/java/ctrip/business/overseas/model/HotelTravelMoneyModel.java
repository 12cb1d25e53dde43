/*
 * Carries one stored-value payment, a password string and the amount to use, both marked required
 * for serialization, with a clone based on super.clone().
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelTravelMoneyModel extends CtripBusinessBean implements Cloneable {

	public HotelTravelMoneyModel() {
		this.realServiceCode = "17000501";
	}
	
	@SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String", length = 0, format = "", require = true)
	public String password = ""; //任我住密码
	
	/**
	 * Six-decimal pattern with trailing zeros dropped; the amount is a PriceType object that
	 * clone() below does not copy separately.
	 */
	@SerializeField(index = 1, type = SerializeType.Default, serverType = "Decimal", length = 16,  format = "#0.######", require = true)
	public PriceType useAmount = new PriceType();//使用金额

	/**
	 * super.clone() makes the whole copy; on an exception the method logs and returns null.
	 */
	@Override
	public HotelTravelMoneyModel clone() {
		HotelTravelMoneyModel ret = null;
		try {
			ret = (HotelTravelMoneyModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
