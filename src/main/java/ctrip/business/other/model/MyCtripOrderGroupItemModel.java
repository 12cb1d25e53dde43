/*
 * Selects a group of orders booked within a time window. The beginning time is required, and the
 * ending time is optional through require set to false. The group type accepts the same powers of
 * two as MyCtripOrderCountGroupItemModel plus 0 for all groups, so a default-constructed item asks
 * for every group. Clone is a field copy that logs and returns null on failure.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单分组信息
 */
public class MyCtripOrderGroupItemModel extends CtripBusinessBean implements Cloneable{
 
	public MyCtripOrderGroupItemModel() {
 		realServiceCode="95007101";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyCtripOrderGroupItemModel clone() {
 		MyCtripOrderGroupItemModel out = null;
 		try {
 			out = (MyCtripOrderGroupItemModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 创建时间（开始）
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "DateTime", type = SerializeType.DateTime)
	public String beginBookingDatetime  = "";
	
	/**
	 * 创建时间（结束）
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	public String endBookingDatetime  = "";
	
	/**
	 * 分组类型
 	 */
	@SerializeField(format = "0:所有分组;1:未读消息;2:待支付订单;4:未出行订单;8:待点评订单;16：全部订单", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int orderGroupType  = 0;

}
