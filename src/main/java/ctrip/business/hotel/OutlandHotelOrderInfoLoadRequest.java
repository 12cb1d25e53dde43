/*
 * Request bean for loading an overseas hotel order's details, created with service code 15101801.
 * It carries a required service version and a required order number, held as a long because it is
 * serialized as Int20, with a default of 0L.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/***
 * 海外订单详情获取
 *
 */
public class OutlandHotelOrderInfoLoadRequest extends CtripBusinessBean
		implements Cloneable {
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)
	public int serviceVersion = 0;

	/**
	 * 订单号
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int20, serverType = "", index = 1)
	public long orderId = 0L;

	public OutlandHotelOrderInfoLoadRequest() {
		super();
		// Set once here; the fields below are filled in by the caller.
		this.realServiceCode = "15101801";
	}

	@Override
	public OutlandHotelOrderInfoLoadRequest clone() {
		OutlandHotelOrderInfoLoadRequest retBean = null;
		try {
			// Both fields are primitives, so nothing is reassigned after super.clone.
			retBean = (OutlandHotelOrderInfoLoadRequest) super.clone();
		} catch (Exception e) {
			// Logged; the caller receives null when copying fails.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}

}
