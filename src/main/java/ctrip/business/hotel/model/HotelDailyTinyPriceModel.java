/*
 * Describes the price for a single day. It holds a currency-type enum, a currency code, a
 * PriceType amount, an exchange rate kept as a six-decimal String, a check-in date String and a
 * breakfast note. Every field is marked required in its SerializeField annotation, and clone()
 * copies the bean through super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 各天的价格
 * 
 * 
 */

public class HotelDailyTinyPriceModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The field initializers run after super() and before this assignment, even though the fields
	 * appear below the constructor in the source.
	 */
	public HotelDailyTinyPriceModel() {
		super();
		realServiceCode = "15020102";
	}

	/* HTL节点 */
	@SerializeField(format = "1=RMB=人民币;2=Local=本币", index = 0, length = 0, require = true, serverType = "BasicCurrencyType", type = SerializeType.Enum)
	public BasicCurrencyTypeEnum priceType = BasicCurrencyTypeEnum.NULL;

	/** 货币类型 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String currency = "";

	/** 价格 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/**
	 * 用来记录货币汇率
	 */
	@SerializeField(format = "#0.000000", index = 3, length = 0, require = true, serverType = "Decimal", type = SerializeType.Decimal6)
	public String exchange = "";

	/**
	 * The date is held as a String, and the annotation gives the yyyyMMddHH pattern for this
	 * DateTime value, so code that fills it must follow that pattern.
	 */
	@SerializeField(format = "yyyyMMddHH", index = 4, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkInDate = "";

	/**
	 * 早餐描述,国际用的
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String breakfastRemark = "";


	/**
	 * Only super.clone() runs here, and the PriceType in price gets no separate copy in this
	 * method. On an exception the method logs it and returns null.
	 */
	@Override
	public HotelDailyTinyPriceModel clone() {
		HotelDailyTinyPriceModel cloneBean = null;
		try {
			cloneBean = (HotelDailyTinyPriceModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}
}
