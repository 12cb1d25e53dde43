/*
 * Carries the result of placing a flight order: return code, order list, total amount, messages,
 * share and coupon flags. The constructor gives every field a non-null default.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 机票订单信息ViewModel
 * 
 *
 */
public class FlightOrderResultInfoViewModel extends ViewModel {

	/**
	 * 释放红包时间
	 * */
	public String rebateShareExpire;
	/**用户是否拥有优惠券*/
	public boolean hasCoupon;
	/**
	 * 返回码
	 */
	public String validCode ;
	
	/**
	 * 订单id集合
	 */
	public ArrayList<OrderInfoViewModel> orderInfoViewModelList;
	
	/**
	 * 订单总金额
	 */
	public String orderTotalAmount;
	
	/**
	 * 订单结果信息
	 */
	public String orderResultMsg;
	
	/**
	 * 主订单id
	 */
	public long mainOrderID;
	
	/**
	 * 是否展示一元返现分享标志
	 */
	public boolean isShowFirstOrderShare;
	/**
	 * 标识符
	 */
	public String guid ;
	
	/**
	 * 出行提醒
	 */
	public String reminder;
	
	public FlightOrderResultInfoViewModel() {
		hasCoupon = false;
		validCode = "";
		// The order list starts empty rather than null, so callers can iterate over it or add to
		// it without a null check.
		orderInfoViewModelList = new ArrayList<OrderInfoViewModel>();
		orderTotalAmount = "";
		orderResultMsg = "";
		mainOrderID = 0;
		isShowFirstOrderShare  = false;
		guid = "";
		rebateShareExpire = "";
		reminder = "";
	}
}
