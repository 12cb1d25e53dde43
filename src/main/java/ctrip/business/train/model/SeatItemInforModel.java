/*
 * Seat offer bean for one seat type: ticket id, whether it can be booked, seat type id and name,
 * price and remaining quantity, all optional. price is a PriceType sent as Decimal with format
 * #0.# and length 16, bookable is a Boolean of length 1, and the ints use Default with lengths 10
 * or 4. Every field has a starting value, so none is null after construction.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 座位信息集合
 */
public class SeatItemInforModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 座位信息
	 */
	public SeatItemInforModel() {
		realServiceCode = "25100101";
	}

	@Override
	public SeatItemInforModel clone() {
		SeatItemInforModel newModel = null;

		try {
			// Only super.clone is used; no field, the PriceType price included, is copied again
			// afterwards, and a failure is logged with null returned.
			newModel = (SeatItemInforModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * ticketId
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int ticketId = 0;

	/**
	 * 当前座位票是否可预订
	 */
	@SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean bookable = false;

	/**
	 * 座位类型ID
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int seatTypeId = 0;

	/**
	 * 座位类型名称
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String seatTypeName = "";

	/**
	 * price
	 */
	@SerializeField(format = "#0.#", index = 5, length = 16, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType price = new PriceType();

	/**
	 * 座位数量
	 */
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0;

};
