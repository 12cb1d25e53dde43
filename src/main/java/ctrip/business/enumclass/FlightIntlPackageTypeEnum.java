/*
 * Codes international flight add-ons; TravelCoupons is 3 here, while 3 means DelayInsurance in
 * FlightInlandPackageTypeEnum, so the two enums' codes do not line up.
 */
package ctrip.business.enumclass;

/*FlightIntlPackageType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightIntlPackageTypeEnum implements IEnum {
    NULL(-1),
    Insurance(1), // 保险
    Coupon(2), // 礼品卡
    TravelCoupons(3); // 旅游优惠券

    private int value;

    private FlightIntlPackageTypeEnum(int value) {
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
        return this.value + name();
    }
}
