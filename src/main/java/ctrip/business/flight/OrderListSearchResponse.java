/*
 * Holds the result of an order list query: a total count and a list of flight order items, each
 * public field annotated with its index, length and type. The constructor sets realServiceCode to
 * the code named in the class comment. clone() copies the bean and then gives the copy its item
 * list from BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//订单列表查询; 10200701; 订单列表查询结果;
public class OrderListSearchResponse extends CtripBusinessBean implements Cloneable {
	
	//订单列表总数(备用)
	//format=""; index="0"; length="4"; require="false"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=0, length=4, require=false, serverType="Int32", type=SerializeType.Default)
	public int orderTotal = 0;
	
	//订单信息数组
	//format=""; index="1"; length="0"; require="false"; serverType="FlightOrderItem"; type="List";
	@SerializeField(format="", index=1, length=0, require=false, serverType="FlightOrderItem", type=SerializeType.List)
	public ArrayList<FlightOrderItemModel> flightOrderItemList = new ArrayList<FlightOrderItemModel>();
	
	//默认强制构造器
	public OrderListSearchResponse() {
		//服务号
		realServiceCode = "10200701";
	}
		
	@Override
	public OrderListSearchResponse clone() {
		OrderListSearchResponse clonedSelf = null;
		try {
			clonedSelf = (OrderListSearchResponse)super.clone();
			// The list field is reassigned from BeanListCloner.cloneBeans rather than kept as
			// super.clone() left it.
			clonedSelf.flightOrderItemList = BeanListCloner.<FlightOrderItemModel>cloneBeans(flightOrderItemList);
		} catch (Exception ex) {
			// On any exception the failure is logged and clonedSelf is returned as it stands,
			// which is null if super.clone() threw.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
