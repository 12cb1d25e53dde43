/*
 * Describes one optional add-on on an order: id, name, unit, hotel text, currency, two PriceType
 * amounts, quantity and memo. Each annotation pairs a wire type with a serverType name such as
 * Int4, String, Dynamic or Money. Clone copies fields and leaves both PriceType fields as
 * super.clone set them.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OrderOptionalModel extends ctrip.business.CtripBusinessBean
		implements Cloneable {
	@SerializeField(require = true, serverType = "Int4", type = SerializeType.Int4, index = 0, length = 0, format = "")
	public int optionalID = 0;

	@SerializeField(require = true, serverType = "String", type = SerializeType.Dynamic, index = 1, length = 0, format = "")
	public String optionalName = "";

	@SerializeField(require = true, serverType = "String", type = SerializeType.Dynamic, index = 2, length = 0, format = "")
	public String unit = "";

	@SerializeField(require = false, serverType = "String", type = SerializeType.Dynamic, index = 3, length = 0, format = "")
	public String hotelDescription = "";

	/**
	 * currencyCode at index 4 sits just before the two amounts at 5 and 6.
	 */
	@SerializeField(require = true, serverType = "Dynamic", type = SerializeType.Dynamic, index = 4, length = 0, format = "")
	public String currencyCode = "";

	/**
	 * cNYAmount and amount both start as new PriceType objects, so neither is null by default.
	 */
	@SerializeField(require = true, serverType = "Money", type = SerializeType.Price, index = 5, length = 0, format = "")
	public PriceType cNYAmount = new PriceType();

	@SerializeField(require = true, serverType = "Money", type = SerializeType.Price, index = 6, length = 0, format = "")
	public PriceType amount = new PriceType();

	/**
	 * quantity is required and defaults to 0.
	 */
	@SerializeField(require = true, serverType = "Int4", type = SerializeType.Int4, index = 7, length = 0, format = "")
	public int quantity = 0;

	@SerializeField(require = false, serverType = "String", type = SerializeType.Dynamic, index = 8, length = 0, format = "")
	public String memo = "";

	@Override
	public OrderOptionalModel clone() {
		OrderOptionalModel _r = null;
		try {
			// Neither PriceType field is replaced after this, so the copy shares whatever
			// super.clone gave it. On failure the copy is null.
			_r = (OrderOptionalModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public OrderOptionalModel() {
		realServiceCode = "15101401";
	}

}
