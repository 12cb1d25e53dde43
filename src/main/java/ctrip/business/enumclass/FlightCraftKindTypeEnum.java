/*
 * Codes aircraft size as L 1, M 2 and S 3, with Unknow at 0 kept apart from NULL's -1 for an unset
 * field.
 */
package ctrip.business.enumclass;

/*FlightCraftKindType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightCraftKindTypeEnum implements IEnum {
    NULL(-1),
    Unknow(0), // 未知
    L(1), // 大型机
    M(2), // 中型机
    S(3); // 小型机

    private int value;

    private FlightCraftKindTypeEnum(int value) {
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
        // S prints as "3S".
        return this.value + name();
    }
}
