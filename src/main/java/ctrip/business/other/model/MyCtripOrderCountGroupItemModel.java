/*
 * Reports how many orders fall into one group, as two Int10 fields: a group type and a count. The
 * group type's format text lists powers of two: 1 unread messages, 2 awaiting payment, 4 not yet
 * travelled, 8 awaiting review and 16 all orders. Clone returns a field copy, or null after
 * logging.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单数组信息
 */
public class MyCtripOrderCountGroupItemModel extends CtripBusinessBean implements Cloneable{
 
	public MyCtripOrderCountGroupItemModel() {
 		realServiceCode="95007101";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyCtripOrderCountGroupItemModel clone() {
 		MyCtripOrderCountGroupItemModel out = null;
 		try {
 			out = (MyCtripOrderCountGroupItemModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 分组类型
 	 */
	@SerializeField(format = "1:未读消息;2:待支付订单;4:未出行订单;8:待点评订单;16：全部订单", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int orderGroupType  = 0;
	
	/**
	 * 数量
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int orderCount  = 0;

}
