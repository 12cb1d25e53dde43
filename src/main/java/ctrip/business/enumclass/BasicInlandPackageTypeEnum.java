/*
 * Maps inland add-on package types to integer message codes, with NULL(-1) for unset. The codes
 * run from 1 to 6 in declaration order.
 */
package ctrip.business.enumclass;

/*BasicInlandPackageType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicInlandPackageTypeEnum implements IEnum {
    NULL(-1),
    Insurance(1), // 20元航意险
    Coupon(2), // 礼品卡(30元)
    DelayInsurance(3), // 延误险
    RentCarCoupons(4), // 租车优惠券（30元）
    TravelCoupons(5), // 旅游优惠券
    Insurance30(6); // 30元航意险

    private int value;

    private BasicInlandPackageTypeEnum(int value) {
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
        // Gives the code and then the name, so Insurance30 prints as 6Insurance30 and the digits
        // of both run together.
        return this.value + name();
    }
}
