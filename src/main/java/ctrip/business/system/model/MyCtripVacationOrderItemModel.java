/*
 * Carries a vacation order entry whose only field is its departure time, serialized at index 0 in
 * the full date-time format. It adds a typed clone. The constructor sets the same service code as
 * the train order item model.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Provides detailed information of Vacation orders in order list
 * 提供假期订单列表中的订单详细信息
 */
public class MyCtripVacationOrderItemModel extends CtripBusinessBean implements Cloneable {

	public MyCtripVacationOrderItemModel() {
		super();
		realServiceCode = "90300102";
	}
	
	/**
	 * Departure time
	 * 出发时间
	 */
	@SerializeField(format = "yyyy-MM-dd HH:mm:ss", index = 0,
	length = 0, require = true, serverType = "DateTime",
	type = SerializeType.DateTime)
	public String departureDate = "";

	/**
	 * The only field is an immutable String, so the shallow copy from the inherited clone is
	 * complete.
	 */
	@Override
	public MyCtripVacationOrderItemModel clone() {
		MyCtripVacationOrderItemModel ret = null;
        try {
            ret = (MyCtripVacationOrderItemModel) super.clone();
        } catch (Exception e) {
            // On failure the exception is logged, and null is returned in place of a copy.
            ExceptionLogger.logException(
                    "Exception",
                    e);
        }
		return ret;
	}
    
}
