/*
 * Maps the travel ticket types X, Y and Z to integer message codes 1 to 3, with NULL(-1) for
 * unset.
 */
package ctrip.business.enumclass;

/*BasicTravelTicketType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicTravelTicketTypeEnum implements IEnum {
    NULL(-1),
    X(1), // 任我行
    Y(2), // 任我游
    Z(3); // 任我住

    private int value;

    private BasicTravelTicketTypeEnum(int value) {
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
        // Y prints as 2Y.
        return this.value + name();
    }
}
