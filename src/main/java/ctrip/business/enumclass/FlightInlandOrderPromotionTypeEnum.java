/*
 * Codes promotion kinds on a domestic flight order; 1 to 7 run in sequence, then InWaiting jumps
 * to 11 and leaves 8 to 10 unused, so renumbering 7 or 11 would break the matching codes their
 * inline notes record.
 */
package ctrip.business.enumclass;

/*FlightInlandOrderPromotionType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightInlandOrderPromotionTypeEnum implements IEnum {
    NULL(-1),
    Rebate(1), // 返现
    Promote(2), // 促销
    Gift(3), // 礼品
    Meal(4), // 餐饮
    Package(5), // 旅行套餐
    Coupon(6), // 首单立减
    AdditionalCoupon(7), // 优惠券（与国际订单促销类型同值）
    InWaiting(11); // 等机免赔（与FlightInlandPromotionTypeEnum同值）

    private int value;

    private FlightInlandOrderPromotionTypeEnum(int value) {
        setValue(value);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // InWaiting prints as "11InWaiting".
        return this.value + name();
    }
}
