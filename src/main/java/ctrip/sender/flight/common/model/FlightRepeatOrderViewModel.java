/*
 * Flags whether an order repeats an earlier one and carries its message; the defaults are not
 * repeated with an empty message.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;

public class FlightRepeatOrderViewModel extends ViewModel{
	/**
	 * 是否重复下单
	 */
	public boolean isRepeatOrder ;
	
	/**
	 * 重复下单信息
	 */
	public String repeatMsg ;
	
	public FlightRepeatOrderViewModel(){
		isRepeatOrder = false ;
		repeatMsg = "";
	}
}
