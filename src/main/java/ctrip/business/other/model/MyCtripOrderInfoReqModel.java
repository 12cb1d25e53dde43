/*
 * Requests order information for a list of orders, filtered by a query flag. The flag's format
 * text lists powers of two, from 1 for domestic flights to 64 for group tours. Each list element
 * is a MyCtripOrderInfoItemModel holding one order number.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单位置请求
 */
public class MyCtripOrderInfoReqModel extends CtripBusinessBean implements Cloneable{
 
	public MyCtripOrderInfoReqModel() {
 		realServiceCode="95007201";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyCtripOrderInfoReqModel clone() {
 		MyCtripOrderInfoReqModel out = null;
 		try {
 			out = (MyCtripOrderInfoReqModel) super.clone();
 			// super.clone() leaves the copy pointing at the same ArrayList as the original, so the
 			// copy's list is replaced by what BeanListCloner.cloneBeans returns for the original's
 			// list.
 			out.orderIdList = BeanListCloner.cloneBeans(orderIdList);
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 查询类型
 	 */
	@SerializeField(format = "1:国内机票;2:国际机票;4:国内酒店;8：高铁;16：海外酒店;32：惠选酒店;64：旅游(团队游);", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int flag  = 0;
	
	/**
	 * 订单位置列表
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "MyCtripOrderInfoItem", type = SerializeType.List)
	public ArrayList<MyCtripOrderInfoItemModel> orderIdList = new ArrayList<MyCtripOrderInfoItemModel>();

}
