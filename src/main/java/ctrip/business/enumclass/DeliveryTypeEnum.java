/*
 * Codes ticket delivery methods as integers via IEnum; UNKNOWN is 0, distinct from NULL's -1, and
 * the other codes are powers of two from 1 to 64.
 */
package ctrip.business.enumclass;

/*DeliveryType（报文中以整数值传输，NULL为未设置）
 */
public enum DeliveryTypeEnum implements IEnum {
    NULL(-1),
    UNKNOWN(0), // 未知
    PJN(1), // 不邮寄
    PJS(2), // 邮寄
    SND(4), // 市内配送
    GET(8), // 市内自取
    AIR(16), // 机场自取
    EMS(32), // 快递
    CND(64); // 商旅送票信息

    private int value;

    private DeliveryTypeEnum(int value) {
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
