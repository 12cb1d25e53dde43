/*
 * Holds one user order. It has a date range as yyyy-MM-dd strings, a list of
 * CustomerFlightItemModel entries, train information, airline, flight number and an electronic
 * order number, none required. clone goes beyond field copying only for the flight list, which it
 * rebuilds with BeanListCloner after the base clone.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**********************************************
//
// 用户订单实体对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerOrderEntityModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Runs after the initializers, so flightItemList is already an empty ArrayList and the strings
	 * are empty.
	 */
	public CustomerOrderEntityModel() {
		realServiceCode = "90300101";
	}
	
	
	///订单开始时间 yyyy-MM-dd
	@SerializeField(format = "yyyy-MM-dd", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String beginDate = "";
	///订单结束时间 yyyy-MM-dd
	@SerializeField(format = "yyyy-MM-dd", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String endDate = "";
	///飞机航班记录
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CustomerFlightItem", type = SerializeType.List)
	public ArrayList<CustomerFlightItemModel> flightItemList = new ArrayList<CustomerFlightItemModel>();
	///火车记录信息
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String trainInfo = "";
	///航空公司
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airlineName = "";
	///航班号码
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String flightNo = "";
	///电子订单号
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "string", type = SerializeType.Dynamic)
	public String electronicOrderNo = "";
	
	
	@Override
	public CustomerOrderEntityModel clone() {
		CustomerOrderEntityModel varCopy = null;
		
		try {
			// Must come before the list step, which writes into this copy.
			varCopy = (CustomerOrderEntityModel)super.clone();
			// Replaces the list reference from the base clone with the list cloneBeans builds from
			// the original's flightItemList. The strings stay as the base clone left them.
			varCopy.flightItemList = BeanListCloner.cloneBeans(flightItemList);
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw. If only cloneBeans threw, the copy still holds the base
		// clone's list reference.
		return varCopy;
	}
}
