/*
 * Bean for one itinerary leg: itinerary name, train number, train type, departure and arrival
 * station names, and departure and arrival date-times. All seven fields are optional; the five
 * names are Dynamic strings with server type String, and the two dates are fixed-length Default
 * fields with server type DateTime. OrderItemInforModel keeps a list of these and replaces that
 * list through BeanListCloner when it is cloned, and both classes set the same realServiceCode.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 行程单信息
 */
public class ItineraryItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 行程单信息
	 */
	public ItineraryItemModel() {
		// Itinerary bean; the two dates are strings laid out as yyyyMMddHHmmss and sent as 14 byte
		// DateTime values, for example 20240101083000.
		realServiceCode = "25101001";
	}

	@Override
	public ItineraryItemModel clone() {
		ItineraryItemModel newModel = null;

		try {
			// Every field is a String, so super.clone needs no follow-up copy; if it throws, the
			// exception is logged and null is returned.
			newModel = (ItineraryItemModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 行程单名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itineraryName = "";

	/**
	 * 车次
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainName = "";

	/**
	 * 车型
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainTypeName = "";

	/**
	 * 出发站
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String departureStationName = "";

	/**
	 * 到达站
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String arrivalStationName = "";

	/**
	 * 车次开行日期
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 5, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departureDate = "";

	/**
	 * 车次到达日期
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 6, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String arrivalDate = "";

};
