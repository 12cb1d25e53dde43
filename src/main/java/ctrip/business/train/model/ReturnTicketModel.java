/*
 * Refund request item with one required field, orderTicketId, the sub-order id as an Int32 Default
 * of length 10 that starts at 0. Its clone uses super.clone alone, which is enough for a single
 * int, and returns null after logging if that throws.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退票信息
 */
public class ReturnTicketModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 退票信息
	 */
	public ReturnTicketModel() {
		realServiceCode = "25101201";
	}

	@Override
	public ReturnTicketModel clone() {
		ReturnTicketModel newModel = null;

		try {
			newModel = (ReturnTicketModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 子订单Id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderTicketId = 0;

};
