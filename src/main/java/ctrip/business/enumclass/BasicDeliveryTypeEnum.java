/*
 * Maps delivery types to integer message codes. Apart from NULL(-1) and None(0), each code is a
 * distinct power of two, so several types can be OR-ed into one int without overlap; for example,
 * SND|GET gives 12.
 */
package ctrip.business.enumclass;

/*BasicDeliveryType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicDeliveryTypeEnum implements IEnum {
    NULL(-1),
    None(0), // 不需要配送
    PJN(1), // 不需要配送(不需要报销凭证)
    PJS(2), // 邮寄配送(平邮，邮寄报销凭证)
    SND(4), // 市内配送
    GET(8), // 市内自取
    AIR(16), // 机场自取
    EMS(32), // EMS邮递（5.7只支持该类型）
    SJS(64); // 送机时配送（报文格式未列出，取下一个空闲标志位）

    private int value;

    private BasicDeliveryTypeEnum(int value) {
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
        // AIR prints as 16AIR.
        return this.value + name();
    }
}
