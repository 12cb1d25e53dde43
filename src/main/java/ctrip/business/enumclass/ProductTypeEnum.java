/*
 * Codes flight product kinds as 0 to 11 in sequence, NA at 0 through SingleRule at 11, so each
 * constant's value is its ordinal minus one; NULL keeps -1 for unset.
 */
package ctrip.business.enumclass;

/*ProductType（报文中以整数值传输，NULL为未设置）
 */
public enum ProductTypeEnum implements IEnum {
    NULL(-1),
    NA(0), // 未定义
    Normal(1), // 普通
    SingleTrip(2), // 提前预售
    RoundTrip(3), // 往返特打包
    AirHotel(4), // 特机
    Corperation(5), // 商旅
    OPRound(6), // 往返折上折
    OPSingle(7), // 单程折上折产品,直减
    OLDMAN(8), // 老年特
    YOUNGMAN(9), // 青年特
    Transit(10), // 中转联程
    SingleRule(11); // 规则运价

    private int value;

    private ProductTypeEnum(int value) {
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
        // Transit prints as "10Transit".
        return this.value + name();
    }
}
