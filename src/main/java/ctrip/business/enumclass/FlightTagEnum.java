/*
 * Marks a flight with a tag code; Mobile at 1 is the only tag, and NULL at -1 stands for no tag.
 */
package ctrip.business.enumclass;

/*FlightTag（报文中以整数值传输，NULL为未设置）
 */
public enum FlightTagEnum implements IEnum {
    NULL(-1),
    Mobile(1); // 手机专享

    private int value;

    private FlightTagEnum(int value) {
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
        // Mobile prints as "1Mobile".
        return this.value + name();
    }
}
