/*
 * Holds payment details for a flight order; the constructor sets empty strings, a zero expiry
 * value and turns the risk-control display flag on.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;

/**
 * 机票订单支付信息viewmodel
 * 
 *
 */
public class FlightOrderPaymentInfoViewModel extends ViewModel {
	
	/**
	 * flag：是否显示风控信息
	 */
	public boolean isOpenPayRiskFlag ;
	/**
	 * 非支付过期信息
	 */
	public int payExpired;
	
	/**
	 * 唯一标识
	 */
	public String guid;
	
	/**
	 * 三方支付号
	 */
	public String externalNo ;
	
	public FlightOrderPaymentInfoViewModel(){
		externalNo = "";
		payExpired = 0;
		guid = "";
		isOpenPayRiskFlag = true;
	}
}
