/*
 * Carries one ticket line of an order as a serializable bean of nine optional fields, running from
 * train number and price through route sequence to an alternative seat. Strings start empty,
 * routeSequence starts at 0 and ticketPrice starts as a new PriceType, so no field of a fresh
 * instance is null. The constructor fixes realServiceCode, and clone returns a copy or null on
 * failure.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 下单车票信息
 */
public class TrainTicketInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 车次
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainNumber = "";

	/**
	 * 票价
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Price", type = SerializeType.Price)
	public PriceType ticketPrice = new PriceType();

	/**
	 * 出发日期时间
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departureDateTime = "";

	/**
	 * 到达日期时间
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arriveDateTime = "";

	/**
	 * 座位类型名称
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String seatTypeName = "";

	/**
	 * 行程序号
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	public int routeSequence = 0;

	/**
	 * 出发站
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departStation = "";

	/**
	 * 到达站
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arriveStation = "";

	/**
	 * 备用座位
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String alternativeSeat = "";

	public TrainTicketInfoModel() {
		// Every instance gets this fixed code, whatever ticket data it holds.
		this.realServiceCode = "25100603";
	}

	@Override
	public TrainTicketInfoModel clone() {
		// Left null when super.clone() throws. The exception is logged and swallowed, so the
		// caller receives null instead of an exception.
		TrainTicketInfoModel model = null;
		try {
			model = (TrainTicketInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
