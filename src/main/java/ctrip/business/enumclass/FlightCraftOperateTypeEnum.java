/*
 * Picks between seat selection, code 1, and check-in, code 2, through IEnum, with NULL at -1 when
 * neither is set.
 */
package ctrip.business.enumclass;

/*FlightCraftOperateType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightCraftOperateTypeEnum implements IEnum {
    NULL(-1),
    BookSeat(1), // 选座
    CheckIn(2); // 值机

    private int value;

    private FlightCraftOperateTypeEnum(int value) {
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
        // CheckIn prints as "2CheckIn".
        return this.value + name();
    }
}
