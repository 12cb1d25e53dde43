/*
 * Codes the payment card category as CCD 1, CCY 2 or DC 3, stored as an int per constant and read
 * back through getValue.
 */
package ctrip.business.enumclass;

/*PaymentCardTypeCategory（报文中以整数值传输，NULL为未设置）
 */
public enum PaymentCardTypeCategoryEnum implements IEnum {
    NULL(-1),
    CCD(1), // 直连信用卡
    CCY(2), // 银联非标准信用卡
    DC(3); // 银联储蓄卡

    private int value;

    private PaymentCardTypeCategoryEnum(int value) {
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
        // DC prints as "3DC".
        return this.value + name();
    }
}
