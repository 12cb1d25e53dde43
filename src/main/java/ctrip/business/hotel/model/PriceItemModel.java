/*
 * Describes one dated price entry: a date, a starting price and an integer flag, each optional and
 * serialized with a fixed length by index 0 to 2. The date's length of 8 matches the eight
 * characters of its yyyyMMdd pattern, for example 20240105.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 价格条目
 * 
 * @Servicecode 20100301
 * 
 */
public class PriceItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 价格日期
	 */
	@SerializeField(format = "yyyyMMdd", index = 0, length = 8, require = false, serverType = "DateTime",  type = SerializeType.Default)
	public String priceDate = "";

	/**
	 * 起价
	 */
	@SerializeField(format = "0.#", index = 1, length = 12, require = false, serverType = "Decimal",  type = SerializeType.Decimal)
	public String startingPrice = "";

	/**
	 * 价格标记
	 */
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32",  type = SerializeType.Default)
	public int flag = 0;

	public PriceItemModel() {
		this.realServiceCode = "20100301";
	}

	@Override
	public PriceItemModel clone() {
		PriceItemModel item = null;
		try {
			// A field copy is all that is needed because priceDate and startingPrice are immutable
			// Strings and flag is an int; on failure the exception is logged and null is returned.
			item = (PriceItemModel) super.clone();
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
