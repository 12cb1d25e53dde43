/*
 * Pairs two flags with two amounts: whether a coupon was used and how much it covered, and whether
 * one is usable and how much it could deduct.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 优惠券额度显示
 */

public class FlightCouponInfoModel extends ViewModel {
	
	private static final long serialVersionUID = -8649329310847241581L;
	public boolean isUsedCoupon = false;		//是否使用了优惠券
	public PriceType usedCouponBalance = new PriceType();	//若使用了优惠券，使用优惠券的金额
	public boolean isCanUseCoupon = false;//是否有优惠券可用
	public PriceType couponBalance = new PriceType();		      //可用优惠券抵用金额
}
