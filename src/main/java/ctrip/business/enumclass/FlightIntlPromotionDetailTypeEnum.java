/*
 * Codes promotion detail kinds for international flights as 1 to 9; it has no AdditionalCoupon, so
 * GiftPackage takes 7 and BusinessFirst 9, one below their codes in
 * FlightIntlOrderPromotionTypeEnum.
 */
package ctrip.business.enumclass;

/*FlightIntlPromotionDetailType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightIntlPromotionDetailTypeEnum implements IEnum {
    NULL(-1),
    Rebate(1), // 返现
    Promote(2), // 促销
    Gift(3), // 礼品
    Meal(4), // 餐饮（国际不用）
    Package(5), // 旅行套餐
    Coupon(6), // 首单立减
    GiftPackage(7), // 礼盒
    AirlineMarketing(8), // 航司直销
    BusinessFirst(9); // 商务优选

    private int value;

    private FlightIntlPromotionDetailTypeEnum(int value) {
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
        // GiftPackage prints as "7GiftPackage".
        return this.value + name();
    }
}
