/*
 * Holds one coupon offered alongside a flight order as plain public fields with defaults, so a
 * fresh instance reads as coupon type 1, flag 0, zero amount and not usable.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightAdditionalCouponViewModel extends ViewModel {
    //代金券类别编号
    public int promotionID = 0;
    //优惠券id
    public String couponCode = "";
    //优惠券类型
    public int couponType = 1;
    //优惠券状态标示
    public int flag = 0;
    //优惠券减免额方式
    public int deductionType = 0;
    //面额显示
    public String displayName = "";
    //价格对象
    public PriceType priceTypeAmount = new PriceType(0);
    //扩展对象
    public String extension = "";

    public boolean isValid = false; // 是否可用
}
