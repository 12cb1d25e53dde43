/*
 * Codes promotion kinds on an international flight order as 1 to 10 with no gaps; 1 to 7 match the
 * domestic order enum, while GiftPackage, AirlineMarketing and BusinessFirst take 8 to 10.
 */
package ctrip.business.enumclass;

/*FlightIntlOrderPromotionType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightIntlOrderPromotionTypeEnum implements IEnum {
    NULL(-1),
    Rebate(1), // 返现
    Promote(2), // 促销
    Gift(3), // 礼品
    Meal(4), // 餐饮
    Package(5), // 旅行套餐
    Coupon(6), // 首单立减
    AdditionalCoupon(7), // 优惠券
    GiftPackage(8), // 礼盒
    AirlineMarketing(9), // 航司直销
    BusinessFirst(10); // 商务优选

    private int value;

    private FlightIntlOrderPromotionTypeEnum(int value) {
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
        // BusinessFirst prints as "10BusinessFirst".
        return this.value + name();
    }
}
