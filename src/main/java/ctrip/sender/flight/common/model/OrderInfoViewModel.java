/*
 * Holds one order's ID, description and departure date, and overrides clone to return this
 * concrete type.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

/**
 * 订单信息ViewModel
 * 
 *
 */
public class OrderInfoViewModel  extends  ViewModel{
		
	/**
	 * 订单ID
	 */
	public long orderID;
	
	/**
	 * 订单描述
	 */
	public String orderDescription;
	
	public String departDate;
	
	@Override
	public OrderInfoViewModel clone(){
		Object object = null;
		try {
			object = super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception",e);
		}
		// If super.clone threw, the exception is only logged and object is still null, so the
		// method returns null instead of throwing.
		return (OrderInfoViewModel) object;
	}
	
	public OrderInfoViewModel() {
		orderID = 0;
		orderDescription = "";
		departDate = "";
	}
}
