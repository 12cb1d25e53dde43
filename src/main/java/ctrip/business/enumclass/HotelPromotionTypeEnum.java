/*
 * Codes hotel promotion kinds 1 to 11 with no gaps, in declaration order, so ordinal() equals
 * getValue for every constant except NULL.
 */
package ctrip.business.enumclass;

/*HotelPromotionType（报文中以整数值传输，NULL为未设置）
 */
public enum HotelPromotionTypeEnum implements IEnum {
    NULL(-1),
    L(1), // 限额抵用券
    U(2), // 非限额抵用券
    R(3), // 任我住礼品卡
    T(4), // 任我游礼品卡
    S(5), // 任我行礼品卡
    C(6), // 消费券返现
    D(7), // 直返
    PrepayDiscount(8), // 预付立减
    G(9), // 礼品
    P(10), // 促销
    Y(11); // 优惠券

    private int value;

    private HotelPromotionTypeEnum(int value) {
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
        // Y prints as "11Y".
        return this.value + name();
    }
}
