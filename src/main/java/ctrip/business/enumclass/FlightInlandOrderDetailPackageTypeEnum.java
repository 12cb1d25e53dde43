/*
 * Codes add-ons on a domestic flight order as 1 to 6; the numbering differs from
 * FlightInlandDetailPackageTypeEnum, where RentCarCoupons is 4 rather than 5, so codes cannot be
 * copied between the two enums.
 */
package ctrip.business.enumclass;

/*FlightInlandOrderDetailPackageType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightInlandOrderDetailPackageTypeEnum implements IEnum {
    NULL(-1),
    Insurance(1), // 保险(20元交通意外险)
    Coupon(2), // 礼品卡
    DelayInsurance(3), // 延误险
    GiftforDelayInsurance(4), // 延误险送礼品卡
    RentCarCoupons(5), // 租车优惠券（30元）
    Insurance30(6); // 30元航意险

    private int value;

    private FlightInlandOrderDetailPackageTypeEnum(int value) {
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
        // GiftforDelayInsurance prints as "4GiftforDelayInsurance".
        return this.value + name();
    }
}
