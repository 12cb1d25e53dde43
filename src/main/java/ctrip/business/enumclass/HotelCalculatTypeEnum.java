/*
 * Says whether a hotel amount is worked out as a percentage, code 1, or as cash, code 2, with NULL
 * at -1 when unset.
 */
package ctrip.business.enumclass;

/*HotelCalculatType（报文中以整数值传输，NULL为未设置）
 */
public enum HotelCalculatTypeEnum implements IEnum {
    NULL(-1),
    Percent(1), // 百分比
    Cash(2); // 现金

    private int value;

    private HotelCalculatTypeEnum(int value) {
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
        // Cash prints as "2Cash".
        return this.value + name();
    }
}
