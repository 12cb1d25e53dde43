/*
 * Codes two add-on kinds, Insurance 1 and Coupon 2, the same codes those names carry in the flight
 * package enums.
 */
package ctrip.business.enumclass;

/*PackageType（报文中以整数值传输，NULL为未设置）
 */
public enum PackageTypeEnum implements IEnum {
    NULL(-1),
    Insurance(1), // 保险
    Coupon(2); // 礼品卡

    private int value;

    private PackageTypeEnum(int value) {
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
        // Coupon prints as "2Coupon".
        return this.value + name();
    }
}
