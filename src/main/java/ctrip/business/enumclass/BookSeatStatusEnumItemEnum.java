/*
 * Maps seat-selection states to integer message codes, with NULL(-1) for unset.
 */
package ctrip.business.enumclass;

/*BookSeatStatusEnumItem（报文中以整数值传输，NULL为未设置）
 */
public enum BookSeatStatusEnumItemEnum implements IEnum {
    NULL(-1),
    NoSupportSeat(1), // 不支持选坐
    HaveSeat(2), // 已选坐
    NoSeat(3); // 未选坐

    private int value;

    private BookSeatStatusEnumItemEnum(int value) {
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
        // HaveSeat prints as 2HaveSeat. Because toString includes the code, call name() where only
        // the bare constant name is wanted.
        return this.value + name();
    }
}
