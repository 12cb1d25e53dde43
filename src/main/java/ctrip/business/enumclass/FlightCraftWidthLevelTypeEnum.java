/*
 * Codes aircraft body width as N 1 or W 2, with Unknow at 0 and NULL at -1 giving separate unknown
 * and unset states.
 */
package ctrip.business.enumclass;

/*FlightCraftWidthLevelType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightCraftWidthLevelTypeEnum implements IEnum {
    NULL(-1),
    Unknow(0), // 未知
    N(1), // 窄
    W(2); // 宽

    private int value;

    private FlightCraftWidthLevelTypeEnum(int value) {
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
        // W prints as "2W".
        return this.value + name();
    }
}
