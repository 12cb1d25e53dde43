/*
 * Wraps one order number as a long serialized as Int20; it is the element type of the order info
 * request and response lists. Clone copies the single primitive field, logging and returning null
 * on failure.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单位置信息
 */
public class MyCtripOrderInfoItemModel extends CtripBusinessBean implements Cloneable{
 
	public MyCtripOrderInfoItemModel() {
 		realServiceCode="95007201";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyCtripOrderInfoItemModel clone() {
 		MyCtripOrderInfoItemModel out = null;
 		try {
 			out = (MyCtripOrderInfoItemModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 订单号
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int64", type = SerializeType.Int20)
	public long orderId  = 0;

}
