/*
 * Holds the reply to the travel order list query: a total record count and the list of order
 * entries, both required. It carries the same service code string as the request. clone copies the
 * bean and then swaps in the list that BeanListCloner.cloneBeans builds from the original's list.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.TravelOrderListInformationModel;

import java.util.ArrayList;

/**********************************************
//
// 旅行订单列表查询应答对象
//
**********************************************/
@SuppressWarnings("serial")
public class TravelOrderListSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Runs after the field initializers, so recordCount is 0 and orderList is an empty ArrayList
	 * when the code is set.
	 */
	public TravelOrderListSearchResponse() {
		realServiceCode = "90201101";
	}
	
	
	///总记录数
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int recordCount = 0;
	///订单列表信息
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "TravelOrderListInformation", type = SerializeType.List)
	public ArrayList<TravelOrderListInformationModel> orderList = new ArrayList<TravelOrderListInformationModel>();
	
	
	@Override
	public TravelOrderListSearchResponse clone() {
		TravelOrderListSearchResponse varCopy = null;
		
		try {
			varCopy = (TravelOrderListSearchResponse)super.clone();
			
			// This replaces the list reference the base clone produced. It runs only when
			// super.clone returned without throwing.
			varCopy.orderList = BeanListCloner.cloneBeans(orderList);
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null when super.clone threw, because varCopy keeps its initial value. Failures are
		// logged, not rethrown.
		return varCopy;
	}
}
